/*
 * Holds a list of message records under datum, each with ids, a token, status text and content.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class MessageModelBean implements Serializable {
    public List<MessageModel> datum;

    public class MessageModel implements Serializable{
        public String mid;
        public String token;
        public String reason;
        public String status;
        public String content;
        public String statusInfo;
        public String id;
    }
}
