/*
 * Holds one page of repair records: totalCount, totalPage and currPage describe the paging, and
 * list carries the records of the current page.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class ElevatorPropertyRepairListBean implements Serializable {

    public int totalCount;
    public int totalPage;
    public int currPage;
    public List<ElevatorPropertyRepairBean> list;

    /**
     * Every value in a record, including times and status, is a string, so ordering or comparing
     * by them needs parsing first.
     */
    public class ElevatorPropertyRepairBean implements Serializable{

        public String img;
        public String solveId;
        public String createTime;
        public String solveTime;
        public String solveAnswer;
        public String roleId;
        public String solveName;
        public String orderNum;
        public String title;
        public String userId;
        public String place;
        public String id;
        public String content;
        public String status;
        public String userName;
        public String btype;
    }
}
