package com.synolix.dyspserver.bean.install;

import java.util.List;

/**
 * A repair order with its devices and supplement.
 */
public class EquipmentRepairDetailBean {

    private int id;
    private int orderId;
    private int status;
    private int signalFlag;
    private String supplementTs;
    private String supplementJoinOfficer;
    private String supplementFeedback;
    private String supplementPicture;
    private List<MaintainerProjects> maintainerProjectsList;
    private MaintainerOrder maintainerOrder;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSignalFlag() {
        return signalFlag;
    }

    public String getSupplementTs() {
        return supplementTs;
    }

    public String getSupplementJoinOfficer() {
        return supplementJoinOfficer;
    }

    public String getSupplementFeedback() {
        return supplementFeedback;
    }

    public String getSupplementPicture() {
        return supplementPicture;
    }

    public List<MaintainerProjects> getMaintainerProjectsList() {
        return maintainerProjectsList;
    }

    public MaintainerOrder getMaintainerOrder() {
        return maintainerOrder;
    }

    /**
     * The order part: house owner, repairer, address and position.
     */
    public static class MaintainerOrder {

        private String orderCode;
        private String createTs;
        private String houseUser;
        private String houseUserPhone;
        private String maintainerUserName;
        private String maintainerUserPhone;
        private String address;
        private String note;
        private String lat;
        private String lng;
        private int houseId;

        public String getOrderCode() {
            return orderCode;
        }

        public String getCreateTs() {
            return createTs;
        }

        public String getHouseUser() {
            return houseUser;
        }

        public String getHouseUserPhone() {
            return houseUserPhone;
        }

        public String getMaintainerUserName() {
            return maintainerUserName;
        }

        public String getMaintainerUserPhone() {
            return maintainerUserPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getNote() {
            return note;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getHouseId() {
            return houseId;
        }
    }
}
