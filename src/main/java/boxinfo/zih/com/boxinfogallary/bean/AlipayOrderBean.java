package boxinfo.zih.com.boxinfogallary.bean;

/**
 * 向支付宝发起订单的订单对应的Bean
 */
public class AlipayOrderBean {

	/*订单字符串*/
	public String orderString;

}
