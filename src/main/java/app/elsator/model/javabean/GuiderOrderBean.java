/*
 * Holds one order as shown to a sales guide, covering payment, commission splits, refund and
 * return state, delivery and catering details. Most amounts, flags and codes are kept as the raw
 * strings the setters received and are converted only when read. Money getters parse through
 * NumberUtils, mostly with 0.0 passed as the fallback, code getters parse to int, and several flag
 * getters compare the text against "1". Product amount and coupon value are rendered to two
 * decimals through one shared static DecimalFormat, and the coupon value is normalized both on
 * write and on read. Apart from the item list, which two accessor pairs share, each accessor
 * touches only its own field, so no call order is required.
 */
package app.elsator.model.javabean;

import app.elsator.model.javabean.tslm.CateringDataBean;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class GuiderOrderBean implements Serializable {

    /**
     * Fixed serialization version id; Java serialization rejects a stored instance whose id
     * differs, so changing this value makes previously serialized orders unreadable.
     */
    private static final long serialVersionUID = 370442435573057258L;

    /**
     * Shared two-decimal formatter used by getProductAmount and setCouponValue: 3.5 becomes "3.50"
     * and 7 becomes "7.00". Being static, it is not part of the serialized state, and its decimal
     * separator follows the default locale.
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");
    private String orderMonthDate; // 月份
    private int tmallShopId;
    private String tmallShopName;
    private String ID; // 订单id
    private String status; // 状态（销售员客户订单：-1内购订单 0确认收货 1待发货 2待收货 3待自提 4已发货 5物流收货半个月后到账，
    // 6已自提 20未发货退货申请中 21未发货退货审核通过 22未发货退货审核拒绝 23已发货待收货退货申请中 24已发货待收货退货审核通过
    // 25已发货待收货退货审核拒绝 26已收货退货申请中 27已收货退货审核通过 28已收货退货审核拒绝 ）
    private String payment; // 实付款
    private String taobaoTradeId;
    private String tid;
    private String createDate; // 创建日期
    private String logo; // 会员头像
    private String commission; // 销售员收益
    private String reduceMoney; // 扣的钱
    private String transportAmount;
    private String receiverName; // 收货人
    private String receiverAddress; // 收货人地址
    private String receiverMobile; // 收货人手机号
    private int totalItemNum; // 商品总数量
    /**
     * Read and written through two accessor pairs, getItemList/setItemList and
     * getGoodsModels/setGoodsModels, which all use this one reference, so a list set through one
     * pair is what the other pair returns.
     */
    private List<GoodsInfoBean> itemList; // 关联商品
    private String orderStatus;
    private String returnGoodsReason; // 退货原因
    private String returnGoodsTips; // 提醒
    private String returnGoodsTime; // 退货提交时间
    private String returnGoodsOrderId; // 退货订单id
    private String incomeStatus;
    private String backReason; // 退货原因
    private String backRemark; // 退货备注
    private String backMoney;
    private String backTime;
    private String created; // 退货时间
    private String goodsNo; // 订单号（重要）
    /**
     * Starts at 0, so isTabaoOrder() reports false until a setter stores 1.
     */
    private int isTabaoOrder = 0; // 是否是淘宝订单
    private String orderFrom = ""; // 订单来源
    private String customerId;
    private String customerName; // 客户名字
    /**
     * Starts at -1, the listed no-return code, so a bean whose data never set this reads as not
     * returned.
     */
    private int returnGoodsStatus = -1; // -1没退货 0退货未发货 1退货已发货
    /**
     * Also starts at -1, like returnGoodsStatus; the getter returns it unchanged, with no mapping
     * of codes.
     */
    private int refundStatus = -1;
    private String moneyId;
    private String refundMoney = "";
    private String refundTime;
    private String refundReason;
    private String backExplain;
    private String moneyNo;
    private String applyTime;
    private String goodsId; // 退货商品id
    private String archiveMent; // 商家收益
    private String guiderName; // 导购员团队成员的时候，显示所属导购员名字，重要
    private int isTaoOrderGet;
    private String couponValue; // 优惠价值（重要）
    /**
     * Starts at -1, which is outside the listed codes 0 to 5; hasUseCoupon treats it like any
     * non-zero type, so only an explicit 0 means no coupon.
     */
    private int couponType = -1; // 优惠类型: 0不使用优惠，1微信优惠券，2商家优惠券，3导购员优惠券（折扣），4会员通用券，5会员专享券  （重要）
    /**
     * Starts at -1, which is neither of the listed 0 and 1; isIntegralOrder() is true only for 1,
     * so both -1 and 0 read as not an integral order.
     */
    private int isIntegralOrder = -1;// 是否是积分订单 0否 1是（重要, 对于有积分订单需要做相应处理）

    /** 扣除佣金*/
    private String accountAmount;
    /** 实际运费*/
    private String totalTariffAmount;
    /** 商品价格*/
    private String productAmount;

    /** 客户身份证号*/
    private String cardNo;
    /** 真实名称*/
    private String realName;

    /** 订单说明*/
    private String orderExplain;

    /** 物流名称*/
    private String expressName;
    /** 物流单号*/
    private String expressNo;


    /** 此订单来源*/
    private String orderPlatformStr;

    /** 客户归属导购id，当此订单是门店订单时，该参数为推荐人ID*/
    private String customerBelongGuiderId;

    /** 是否是门店自提*/
    private String isStorePicked;

    /** 是否是门店自购*/
    private String isSelfPurchaseOrder;

    /** 门店服务佣金 门店金额*/
    private String storeServerCommission;
    /** 门店分享佣金 门店金额*/
    private String storeSpreadCommission;

    /** 导购服务佣金 开单人*/
    private String serverCommission;
    /** 导购分享佣金 推荐人*/
    private String spreadCommission;

    /** 配送方式*/
    private String deliveryType;
    /** 配送的商家ID 当为第三配送的时候使用*/
    private String storeId;
    /** 配送的商家Name 当为第三配送的时候使用*/
    private String storeName;

    /** 购买者留言*/
    private String buyerMessage;

    /** 邀请佣金*/
    private String inviteCommission;

    /** 支出佣金*/
    private String expendCommission;
    /** 支出佣金类型*/
    private String expendCommissionStatus;

    /** 是否允许帮派 当为积分订单的时候使用 是0，否1*/
    private String isAllowPoint;

    /** 物流方式 1 微店物流 2 本地物流 3 远程配送*/
    private String tslmDeliveryType;
    /** 本地物流配送人*/
    private String tslmDeliveryName;
    /** 本地物流配送人电话*/
    private String tslmDeliveryPhone;
    /** 本地物流状态 0已安排配送待确认 1已取货 2已送达 3取消配送 4骑士已接单*/
    private String tslmDeliveryStatus;

    /** 订单来源 consumer:微店，taobao:淘宝*/
    private String tradeSource;
    /** 是否开放本地物流权限 0未开通 不等于0 已开通*/
    private String isEnableLdyDeliver;
    /** 是否可以修改价格  0不可修改价格  不等于0 可修改价格*/
    private String isEnableModifyPrice;

    /** 点餐人数*/
    private String peopleNum;
    /** 是否餐饮订单 0否 大于0是 */
    private int isCateringOrder;

    /** 本地跑腿信息*/
    private String dadaOrderId; // 第三方订单ID(非编号，客户端唯一，选填)

    /**
     * Kept as the raw string a setter received; getDadaOrderStatus converts it to int on every
     * read, so comparisons against the listed numeric codes happen on that int.
     */
    private String dadaOrderStatus;//订单状态(待接单＝１) 未接单 1 ,已接单 2, 已取货 3, 已完成 4, 已取消 5, 指派单 7, 妥投异常之物品返回中 8,妥投异常之物品返回完成 9,骑士到店 100,创建达达运单失败 1000

    private String isBalanceSufficient;//商家余额是否足够

    /**
     * Raw flag string; isSupportDaDaDelivery() turns it into a boolean by an exact match with "1".
     */
    private String isSupportDaDaDelivery;//商家是否支持第三方配送
    /**
     * 餐饮业字段
     */
    private int isTslmCateringOrder;// 餐饮外卖类型订单 默认0 大于0餐饮外卖
    private String tableArea;// 桌台区域名称
    private String tableNumber;// 桌台名称

    private String dadaDeliveryStatus;//到家业订单状态

    /**
     * Held by reference and written out with this bean during Java serialization, so a non-null
     * value must itself be serializable or writing the bean fails.
     */
    private CateringDataBean cateringData;// 餐饮订单信息单独
    public String getIsBalanceSufficient() {
        return isBalanceSufficient;
    }

    public void setIsBalanceSufficient(String isBalanceSufficient) {
        this.isBalanceSufficient = isBalanceSufficient;
    }

    /**
     * True only when the stored string equals "1" exactly; null, "0", "2" or " 1" all give false,
     * and calling equals on the literal keeps a null field from throwing.
     */
    public boolean isSupportDaDaDelivery() {
        return "1".equals(isSupportDaDaDelivery);
    }

    public void setIsSupportDaDaDelivery(String isSupportDaDaDelivery) {
        this.isSupportDaDaDelivery = isSupportDaDaDelivery;
    }

    public String getDadaDeliveryStatus() {
        return dadaDeliveryStatus;
    }

    public void setDadaDeliveryStatus(String dadaDeliveryStatus) {
        this.dadaDeliveryStatus = dadaDeliveryStatus;
    }

    public String getDadaOrderId() {
        return dadaOrderId;
    }

    public void setDadaOrderId(String dadaOrderId) {
        this.dadaOrderId = dadaOrderId;
    }

    /**
     * Parses the raw status through NumberUtils.toInt on each call; what a null or non-numeric
     * string yields is decided by that library method.
     */
    public int getDadaOrderStatus() {
        return NumberUtils.toInt(dadaOrderStatus);
    }

    public void setDadaOrderStatus(String dadaOrderStatus) {
        this.dadaOrderStatus = dadaOrderStatus;
    }

    /**
     * Only the exact string "1" counts as enabled; any other value, such as "2", and null both
     * give false.
     */
    public boolean isEnableLdyDeliver() {
        return "1".equals(isEnableLdyDeliver);
    }

    public void setIsEnableLdyDeliver(String isEnableLdyDeliver) {
        this.isEnableLdyDeliver = isEnableLdyDeliver;
    }

    /**
     * Same exact-"1" test as the other string flags: "1" allows price changes and every other
     * stored value, null included, does not.
     */
    public boolean isEnableModifyPrice() {
        return "1".equals(isEnableModifyPrice);
    }

    public void setIsEnableModifyPrice(String isEnableModifyPrice) {
        this.isEnableModifyPrice = isEnableModifyPrice;
    }

    public String getTslmDeliveryType() {
        return tslmDeliveryType;
    }

    public void setTslmDeliveryType(String tslmDeliveryType) {
        this.tslmDeliveryType = tslmDeliveryType;
    }

    public String getTradeSource() {
        return tradeSource;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public String getTslmDeliveryStatus() {
        return tslmDeliveryStatus;
    }

    public void setTslmDeliveryStatus(String tslmDeliveryStatus) {
        this.tslmDeliveryStatus = tslmDeliveryStatus;
    }

    public String getTslmDeliveryName() {
        return tslmDeliveryName;
    }

    public void setTslmDeliveryName(String tslmDeliveryName) {
        this.tslmDeliveryName = tslmDeliveryName;
    }

    public String getTslmDeliveryPhone() {
        return tslmDeliveryPhone;
    }

    public void setTslmDeliveryPhone(String tslmDeliveryPhone) {
        this.tslmDeliveryPhone = tslmDeliveryPhone;
    }

    /**
     * Delivery type arrives as a string and leaves as an int parsed by NumberUtils.toInt, so
     * callers switch on numbers while setters take text.
     */
    public int getDeliveryType() {
        return NumberUtils.toInt(deliveryType);
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getOrderPlatformStr() {
        return orderPlatformStr;
    }

    public void setOrderPlatformStr(String orderPlatformStr) {
        this.orderPlatformStr = orderPlatformStr;
    }

    /**
     * Parsed to int on each read; the field note pairs 0 with allowed and 1 with not allowed, the
     * opposite of flags such as isIntegralOrder, where 1 means yes.
     */
    public int getIsAllowPoint() {
        return NumberUtils.toInt(isAllowPoint);
    }

    public void setIsAllowPoint(String isAllowPoint) {
        this.isAllowPoint = isAllowPoint;
    }

    public double getExpendCommission() {
        return NumberUtils.toDouble(expendCommission);
    }

    public void setExpendCommission(String expendCommission) {
        this.expendCommission = expendCommission;
    }

    /**
     * Status parsed to int; getExpendCommissionStatusStr returns the same field unparsed for
     * callers that need the original text.
     */
    public int getExpendCommissionStatus() {
        return NumberUtils.toInt(expendCommissionStatus);
    }

    public String getExpendCommissionStatusStr() {
        return expendCommissionStatus;
    }

    public void setExpendCommissionStatus(String expendCommissionStatus) {
        this.expendCommissionStatus = expendCommissionStatus;
    }

    public String getInviteCommission() {
        return inviteCommission;
    }

    public void setInviteCommission(String inviteCommission) {
        this.inviteCommission = inviteCommission;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getServerCommission() {
        return serverCommission;
    }

    public void setServerCommission(String serverCommission) {
        this.serverCommission = serverCommission;
    }

    public String getSpreadCommission() {
        return spreadCommission;
    }

    public void setSpreadCommission(String spreadCommission) {
        this.spreadCommission = spreadCommission;
    }

    public double getStoreServerCommission() {
        return NumberUtils.toDouble(storeServerCommission);
    }

    public void setStoreServerCommission(String storeServerCommission) {
        this.storeServerCommission = storeServerCommission;
    }

    public double getStoreSpreadCommission() {
        return NumberUtils.toDouble(storeSpreadCommission);
    }

    public void setStoreSpreadCommission(String storeSpreadCommission) {
        this.storeSpreadCommission = storeSpreadCommission;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The setter stores text and this getter parses it to int, so the id is only ever handed out
     * as a number.
     */
    public int getStoreId() {
        return NumberUtils.toInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Plain int count declared among the accessors; unlike most numbers here, it is stored already
     * typed, so no parsing happens on read.
     */
    private int integralOrderNum; // 积分订单数量

    public int getIntegralOrderNum() {
        return integralOrderNum;
    }

    public void setIntegralOrderNum(int integralOrderNum) {
        this.integralOrderNum = integralOrderNum;
    }

    public String getIsSelfPurchaseOrder() {
        return isSelfPurchaseOrder;
    }

    public void setIsSelfPurchaseOrder(String isSelfPurchaseOrder) {
        this.isSelfPurchaseOrder = isSelfPurchaseOrder;
    }

    /**
     * Unlike the string-equality flags, this one parses first and then compares the int with 1, so
     * the result depends on how NumberUtils.toInt handles the text.
     */
    public boolean isStorePicked() {
        return NumberUtils.toInt(isStorePicked) == 1;
    }

    public void setIsStorePicked(String isStorePicked) {
        this.isStorePicked = isStorePicked;
    }

    public String getCustomerBelongGuiderId() {
        return customerBelongGuiderId;
    }

    public void setCustomerBelongGuiderId(String customerBelongGuiderId) {
        this.customerBelongGuiderId = customerBelongGuiderId;
    }

    public String getProductAmount() {
        return df.format(NumberUtils.toDouble(productAmount));
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public double getRefundAccountAmount() {
        return NumberUtils.toDoubleOrDefault(0.0, refundAccountAmount);
    }

    public void setRefundAccountAmount(String refundAccountAmount) {
        this.refundAccountAmount = refundAccountAmount;
    }

    // 解释：当产生了退款，这个就是要退给客户的实际金额
    private String refundAccountAmount;
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOrderExplain() {
        return orderExplain;
    }

    public void setOrderExplain(String orderExplain) {
        this.orderExplain = orderExplain;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Deducted commission, parsed on read with a 0.0 fallback; the setter keeps whatever text the
     * source sent.
     */
    public double getAccountAmount() {
        return NumberUtils.toDoubleOrDefault(0.0, accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public int getIsIntegralOrder() {
        return isIntegralOrder;
    }

    public void setIsIntegralOrder(int isIntegralOrder) {
        this.isIntegralOrder = isIntegralOrder;
    }

    /**
     * Boolean view of the same int that getIsIntegralOrder returns: true only for 1.
     */
    public boolean isIntegralOrder() {
        return isIntegralOrder == 1;
    }

    public int getCouponType() {
        return couponType;
    }

    /**
     * Returns couponType != 0. Tracing the cases: 0 gives false, any of 1 to 5 gives true, and the
     * default -1 of a never-set type also gives true.
     */
    public boolean hasUseCoupon(){
        return couponType != 0;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    /**
     * When CommonUtils.isEmpty reports the stored value empty, writes "0.00" back into the field
     * before returning it, so this getter changes state; otherwise it returns what setCouponValue
     * stored.
     */
    public String getCouponValue() {
        if (CommonUtils.isEmpty(couponValue))
            couponValue = "0.00";
        return couponValue;
    }

    /**
     * Actual freight, parsed on read with a 0.0 fallback.
     */
    public double getTotalTariffAmount() {
        return NumberUtils.toDoubleOrDefault(0.0, totalTariffAmount);
    }

    public void setTotalTariffAmount(String totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    /**
     * Normalizes on write: empty input is first replaced by "0.00", then the value is parsed with
     * a 0.0 fallback and reformatted through df, so "8" is stored as "8.00" and "2.5" as "2.50".
     */
    public void setCouponValue(String couponValue) {
        if (CommonUtils.isEmpty(couponValue))
            couponValue = "0.00";
        this.couponValue = df.format(NumberUtils.toDoubleOrDefault(0.0, couponValue));
    }

    /**
     * Passes 0 as the fallback to toIntOrDefault; wherever that fallback applies, the result
     * cannot be told apart from a real status 0.
     */
    public int getOrderStatus() {
        return NumberUtils.toIntOrDefault(0, orderStatus);
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderMonthDate() {
        return orderMonthDate;
    }

    public void setOrderMonthDate(String orderMonthDate) {
        this.orderMonthDate = orderMonthDate;
    }

    public int getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(int tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Paid amount, parsed on read with a 0.0 fallback; the setter stores the original text
     * untouched.
     */
    public double getPayment() {
        return NumberUtils.toDoubleOrDefault(0.0, payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getTaobaoTradeId() {
        return taobaoTradeId;
    }

    public void setTaobaoTradeId(String taobaoTradeId) {
        this.taobaoTradeId = taobaoTradeId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getCommission() {
        return NumberUtils.toDoubleOrDefault(0.0, commission);
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public double getTransportAmount() {
        return NumberUtils.toDoubleOrDefault(0.0, transportAmount);
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public int getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(int totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    /**
     * Alias of getItemList: returns the itemList reference itself, not a copy, so edits to the
     * returned list change this bean.
     */
    public List<GoodsInfoBean> getGoodsModels() {
        return itemList;
    }

    /**
     * Alias of setItemList; stores the caller's list reference directly.
     */
    public void setGoodsModels(List<GoodsInfoBean> goodsModels) {
        this.itemList = goodsModels;
    }

    public String getReturnGoodsReason() {
        return returnGoodsReason;
    }

    public void setReturnGoodsReason(String returnGoodsReason) {
        this.returnGoodsReason = returnGoodsReason;
    }

    public String getReturnGoodsTips() {
        return returnGoodsTips;
    }

    public void setReturnGoodsTips(String returnGoodsTips) {
        this.returnGoodsTips = returnGoodsTips;
    }

    public String getReturnGoodsTime() {
        return returnGoodsTime;
    }

    public void setReturnGoodsTime(String returnGoodsTime) {
        this.returnGoodsTime = returnGoodsTime;
    }

    public String getReturnGoodsOrderId() {
        return returnGoodsOrderId;
    }

    public void setReturnGoodsOrderId(String returnGoodsOrderId) {
        this.returnGoodsOrderId = returnGoodsOrderId;
    }

    public String getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getBackRemark() {
        return backRemark;
    }

    public void setBackRemark(String backRemark) {
        this.backRemark = backRemark;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }

    /**
     * 退货时间
     */
    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    /**
     * 是否为淘宝订单 0: 普通订单 1：淘宝过来的订单。
     */
    public int getIsTabaoOrder() {
        return isTabaoOrder;
    }

    public void setIsTabaoOrder(int isTabaoOrder) {
        this.isTabaoOrder = isTabaoOrder;
    }

    /**
     * Boolean view of isTabaoOrder: true only for 1, so the default 0 and any other code read
     * false.
     */
    public boolean isTabaoOrder() {
        return isTabaoOrder == 1;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public double getReduceMoney() {
        return NumberUtils.toDoubleOrDefault(0.0, reduceMoney);
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(int returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    /**
     * Returns a boxed Double built from the stored text with a 0.0 fallback; the empty-string
     * default of the field goes through the same call.
     */
    public Double getRefundMoney() {
        return NumberUtils.toDoubleOrDefault(0.0, refundMoney);
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getBackExplain() {
        return backExplain;
    }

    public void setBackExplain(String backExplain) {
        this.backExplain = backExplain;
    }

    public String getMoneyNo() {
        return moneyNo;
    }

    public void setMoneyNo(String moneyNo) {
        this.moneyNo = moneyNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getArchiveMent() {
        return NumberUtils.toDoubleOrDefault(0.0, archiveMent);
    }

    public void setArchiveMent(String archiveMent) {
        this.archiveMent = archiveMent;
    }

    public int getIsTaoOrderGet() {
        return isTaoOrderGet;
    }

    public void setIsTaoOrderGet(int isTaoOrderGet) {
        this.isTaoOrderGet = isTaoOrderGet;
    }

    /**
     * Same field as getGoodsModels; both names read the one list.
     */
    public List<GoodsInfoBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodsInfoBean> itemList) {
        this.itemList = itemList;
    }

    public String getCouponName() {
        String name = "";
        switch (couponType) {
            case 1:
                name = "";
                break;
            case 2:
                name = "";
                break;
            case 3:
                name = "";
                break;
            case 4:
                name = "";
                break;
            case 5:
                name = "";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public CateringDataBean getCateringData() {
        return cateringData;
    }

    public void setCateringData(CateringDataBean cateringData) {
        this.cateringData = cateringData;
    }

    /**
     * 餐饮业字段********************************************
     **/
    /**
     * 餐饮外卖类型订单 默认0 大于0餐饮外卖
     */
    public int getIsTslmCateringOrder() {
        return isTslmCateringOrder;
    }

    public void setIsTslmCateringOrder(int isTslmCateringOrder) {
        this.isTslmCateringOrder = isTslmCateringOrder;
    }

    /**
     * 桌台区域名称
     */
    public String getTableArea() {
        return tableArea;
    }

    public void setTableArea(String tableArea) {
        this.tableArea = tableArea;
    }

    /**
     * 桌台名称
     */
    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    /**
     * 点餐人数
     */
    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    /**
     * 是否餐饮订单 0否 大于0是
     */
    public int getIsCateringOrder() {
        return isCateringOrder;
    }

    public void setIsCateringOrder(int isCateringOrder) {
        this.isCateringOrder = isCateringOrder;
    }

    /**
     * Builds the text from the raw stored strings, not from the parsed or formatted getter values,
     * and covers only part of the fields: the commission split, delivery and catering fields are
     * left out.
     */
    @Override
    public String toString() {
        return "GuiderOrderBean [orderMonthDate=" + orderMonthDate + ", tmallShopId=" + tmallShopId + ", tmallShopName=" + tmallShopName + "" + ID + ", status=" + status + ", payment="
                + payment + "" + taobaoTradeId + "" + tid + ", createDate=" + createDate + ", logo=" + logo + ", commission=" + commission + ", reduceMoney="
                + reduceMoney + ", transportAmount=" + transportAmount + ", receiverName=" + receiverName + ", receiverAddress=" + receiverAddress + ", receiverMobile=" + receiverMobile + ", totalItemNum="
                + totalItemNum + ", itemList=" + itemList + ", orderStatus=" + orderStatus + ", returnGoodsReason=" + returnGoodsReason + ", returnGoodsTips=" + returnGoodsTips + ", returnGoodsTime="
                + returnGoodsTime + ", returnGoodsOrderId=" + returnGoodsOrderId + ", incomeStatus=" + incomeStatus + ", backReason=" + backReason + ", backRemark=" + backRemark + ", created=" + created
                + ", goodsNo=" + goodsNo + ", goodsId=" + goodsId + ", backMoney=" + backMoney + ", backTime=" + backTime + ", isTabaoOrder=" + isTabaoOrder + ", orderFrom=" + orderFrom + ", customerName="
                + customerName + ", guiderName=" + guiderName + ", returnGoodsStatus=" + returnGoodsStatus + ", refundStatus=" + refundStatus + ", moneyId=" + moneyId + ", refundMoney=" + refundMoney
                + ", refundTime=" + refundTime + ", refundReason=" + refundReason + ", backExplain=" + backExplain + ", moneyNo=" + moneyNo + ", applyTime=" + applyTime + ", archiveMent=" + archiveMent
                + ", isTaoOrderGet=" + isTaoOrderGet + "]";
    }

}
