package com.synolix.dyspserver.bean.police;

/**
 * An online help order with its feedback and the shuttle order behind it.
 */
public class OnlineHelpDetailBean {

    private int id;
    private String orderType;
    private String joinOfficer;
    private String confirmTime;
    private String setOutTime;
    private String arriveTime;
    private String endTime;
    private String feedback;
    private String supplementTs;
    private String supplementFeedback;
    private String picture;
    private ShuttleOrder shuttleOrder;

    public int getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getJoinOfficer() {
        return joinOfficer;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getSetOutTime() {
        return setOutTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getSupplementTs() {
        return supplementTs;
    }

    public String getSupplementFeedback() {
        return supplementFeedback;
    }

    public String getPicture() {
        return picture;
    }

    public ShuttleOrder getShuttleOrder() {
        return shuttleOrder;
    }

    /**
     * What the user asked for: route, contacts, pay type and price.
     */
    public static class ShuttleOrder {

        private int id;
        private int status;
        private int payType;
        private int pickUpNumber;
        private double price;
        private String orderCode;
        private String orderType;
        private String createTs;
        private String appointmentTime;
        private String pickUpStart;
        private String pickUpEnd;
        private String modelsType;
        private String pickUpName;
        private String pickUpPhone;
        private String pickUpPhone2;
        private String note;
        private String pictureUrl;
        private String setOutLat;
        private String setOutLng;
        private String arriveLat;
        private String arriveLng;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getPayType() {
            return payType;
        }

        public int getPickUpNumber() {
            return pickUpNumber;
        }

        public double getPrice() {
            return price;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getCreateTs() {
            return createTs;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getPickUpStart() {
            return pickUpStart;
        }

        public String getPickUpEnd() {
            return pickUpEnd;
        }

        public String getModelsType() {
            return modelsType;
        }

        public String getPickUpName() {
            return pickUpName;
        }

        public String getPickUpPhone() {
            return pickUpPhone;
        }

        public String getPickUpPhone2() {
            return pickUpPhone2;
        }

        public String getNote() {
            return note;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getSetOutLat() {
            return setOutLat;
        }

        public String getSetOutLng() {
            return setOutLng;
        }

        public String getArriveLat() {
            return arriveLat;
        }

        public String getArriveLng() {
            return arriveLng;
        }
    }
}
