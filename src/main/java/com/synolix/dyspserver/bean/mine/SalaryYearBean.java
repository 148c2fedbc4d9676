package com.synolix.dyspserver.bean.mine;

import java.util.List;

/**
 * The months of one year that have earnings.
 */
public class SalaryYearBean {

    private int year;
    private List<SalaryMonthBean> earningsDtos;

    public int getYear() {
        return year;
    }

    public List<SalaryMonthBean> getEarningsDtos() {
        return earningsDtos;
    }
}
