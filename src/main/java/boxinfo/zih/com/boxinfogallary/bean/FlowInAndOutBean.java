package boxinfo.zih.com.boxinfogallary.bean;

/**
 * 询价单流入/流出/驳回的回复: state 0 means done.
 */
public class FlowInAndOutBean {

    private int state;

    public int getState() {
        return state;
    }
}
