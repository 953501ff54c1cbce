/*
 * Holds the store's promoters as a list of items, each a member id and a nickname kept as strings;
 * the list itself has a getter but no setter.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * The promoters (twitters) of the store.
 */
public class TslmTwitterListBean {
    private List<TslmTwitterItemBean> list;

    public List<TslmTwitterItemBean> getList() {
        return list;
    }

    /**
     * One promoter: the member id and nickname as strings, with a plain getter and setter for
     * each.
     */
    public static class TslmTwitterItemBean {
        private String memberId;
        private String nick;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }
}
