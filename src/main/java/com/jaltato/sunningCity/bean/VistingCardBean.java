/*
 * Holds a count and a list of card entries, each with card_id, createtime, image and a nested
 * CardInfo.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class VistingCardBean implements Serializable {

    public int count;
    public List<VistingCard> list;

    public class VistingCard implements Serializable{

        public String card_id;
        public String createtime;
        public CardInfo card_info;
        public String image;
    }

    /**
     * CardInfo repeats a subset of MyVisitinCardBean's contact and company fields, without its id,
     * status or card_ fields.
     */
    public class CardInfo implements Serializable{

        public String company_address;
        public String tel_work;
        public String department;
        public String email;
        public String industry_category;
        public String company_name;
        public String mobile;
        public String wechat;
        public String name;
        public String company_url;
        public String position;
    }
}
