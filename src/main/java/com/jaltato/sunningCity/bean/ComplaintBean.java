/*
 * Holds one page of complaint records: totalCount, totalPage and currPage give the paging
 * counters, and list carries the records themselves.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class ComplaintBean implements Serializable {

    public int totalCount;
    public int totalPage;
    public int currPage;
    public List<Complaint> list;

    /**
     * Complaint is a non-static inner class, so each instance belongs to an enclosing
     * ComplaintBean, and Java serialization writes that instance along with it.
     */
    public class Complaint implements Serializable{
        public String phone;
        public String email;
        public String officialAnswer;
        public String resolutionTime;
        public String btype;
        public String createTime;
        public String title;
        public String problemDescribe;
        public String id;
        public String status;
        public String userId;
        public String userName;
    }
}
