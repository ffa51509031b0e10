package boxinfo.zih.com.boxinfogallary.bean;

/**
 * 智能询价下单的回复: state 1 means done.
 */
public class IntelligentInquiryOrderBean {

    private int state;

    public int getState() {
        return state;
    }
}
