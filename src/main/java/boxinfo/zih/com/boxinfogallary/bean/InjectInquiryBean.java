/*
 * Holds a response made of a single data object plus a message and an int state, with plain
 * accessors and no logic. DataBean mixes String fields with fields typed Object; those accept a
 * value of any type and return it as stored, so readers must test the runtime type before using
 * it.
 */
package boxinfo.zih.com.boxinfogallary.bean;

public class InjectInquiryBean {

    /**
     * A single object rather than a list, null until setData is called.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to 0 when never set.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter returns whatever was assigned, with no conversion, so a number stored here
         * comes back as an Object and must be checked with instanceof Number and cast by the
         * caller.
         */
        private Object sdCreateDate;
        private Object sdId;
        /**
         * sdInfo, sdReceiveId and sdSendId are the only String-typed fields in DataBean; the other
         * seven are Object.
         */
        private String sdInfo;
        private String sdReceiveId;
        private Object sdSeeFlag;
        private String sdSendId;
        private Object sdYuliu1;
        private Object sdYuliu2;
        private Object sdYuliu3;
        private Object sdYuliu4;

        public Object getSdId() {
            return sdId;
        }

        public void setSdId(Object sdId) {
            this.sdId = sdId;
        }

        public String getSdSendId() {
            return sdSendId;
        }

        public void setSdSendId(String sdSendId) {
            this.sdSendId = sdSendId;
        }

        public String getSdReceiveId() {
            return sdReceiveId;
        }

        public void setSdReceiveId(String sdReceiveId) {
            this.sdReceiveId = sdReceiveId;
        }

        public Object getSdSeeFlag() {
            return sdSeeFlag;
        }

        public void setSdSeeFlag(Object sdSeeFlag) {
            this.sdSeeFlag = sdSeeFlag;
        }

        public String getSdInfo() {
            return sdInfo;
        }

        public void setSdInfo(String sdInfo) {
            this.sdInfo = sdInfo;
        }

        public Object getSdCreateDate() {
            return sdCreateDate;
        }

        public void setSdCreateDate(Object sdCreateDate) {
            this.sdCreateDate = sdCreateDate;
        }

        public Object getSdYuliu1() {
            return sdYuliu1;
        }

        public void setSdYuliu1(Object sdYuliu1) {
            this.sdYuliu1 = sdYuliu1;
        }

        public Object getSdYuliu2() {
            return sdYuliu2;
        }

        public void setSdYuliu2(Object sdYuliu2) {
            this.sdYuliu2 = sdYuliu2;
        }

        public Object getSdYuliu3() {
            return sdYuliu3;
        }

        public void setSdYuliu3(Object sdYuliu3) {
            this.sdYuliu3 = sdYuliu3;
        }

        public Object getSdYuliu4() {
            return sdYuliu4;
        }

        public void setSdYuliu4(Object sdYuliu4) {
            this.sdYuliu4 = sdYuliu4;
        }
    }
}
