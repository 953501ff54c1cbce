package app.elsator.model.javabean.achievement;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

public class StoreAchievementBean implements MultiItemEntity {
	private String tmallShopId;

	private String tmallShopName;

	private String customerId;
	private String status;
	private String orderStatus; //订单状态码
	/**
	 * Stored as the raw text it was set with; callers read it only as a number through
	 * getArchiveMent, so the getter and setter types differ (double out, String in).
	 */
	private String archiveMent;
	private String archiveMentStatus;
	private String payment;
	private String taobaoTradeId;
	private String tid;
	private String createDate;
	private String moneyId;
	/**
	 * 商品id
	 */
	private String goodsId;
	/**
	 * Kept as an uninterpreted String flag; nothing in this class checks its value, so callers
	 * compare the text themselves.
	 */
	private String isTabaoOrder;

	private String isTaoOrderGet;
	private String customerName;
	private String guiderName;
	private String storeName;

	private String consumpMoney;

	private String smallTicket;
	private String time;

	private String archievementAmount; //业绩金额
	private String archievementType;
	private String recordId;

	/**
	 * Holds whatever list reference was last passed to setItemList and stays null until then; the
	 * getter hands back that same reference, so adding or removing items through it changes this
	 * bean's contents.
	 */
	private ArrayList<GoodsItemBean> itemList;

	/**
	 * Defaults to 2, which getItemType reports for every row unless setMultiItemType is called
	 * first, so code that mixes row kinds in one adapter must set this before the list is shown.
	 */
	private int multiItemType = 2;
	public int getMultiItemType() {
		return multiItemType;
	}
	public void setMultiItemType(int multiItemType) {
		this.multiItemType = multiItemType;
	}

	public String getTmallShopId() {
		return tmallShopId;
	}

	public void setTmallShopId(String tmallShopId) {
		this.tmallShopId = tmallShopId;
	}

	public String getTmallShopName() {
		return tmallShopName;
	}

	public void setTmallShopName(String tmallShopName) {
		this.tmallShopName = tmallShopName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public double getArchiveMent() {
		return NumberUtils.toDouble(archiveMent);
	}

	public void setArchiveMent(String archiveMent) {
		this.archiveMent = archiveMent;
	}

	public String getArchiveMentStatus() {
		return archiveMentStatus;
	}

	public void setArchiveMentStatus(String archiveMentStatus) {
		this.archiveMentStatus = archiveMentStatus;
	}

	public String getPayment() {
		return payment;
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

	public String getMoneyId() {
		return moneyId;
	}

	public void setMoneyId(String moneyId) {
		this.moneyId = moneyId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getIsTabaoOrder() {
		return isTabaoOrder;
	}

	public void setIsTabaoOrder(String isTabaoOrder) {
		this.isTabaoOrder = isTabaoOrder;
	}

	public String getIsTaoOrderGet() {
		return isTaoOrderGet;
	}

	public void setIsTaoOrderGet(String isTaoOrderGet) {
		this.isTaoOrderGet = isTaoOrderGet;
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

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getConsumpMoney() {
		return consumpMoney;
	}

	public void setConsumpMoney(String consumpMoney) {
		this.consumpMoney = consumpMoney;
	}

	public String getSmallTicket() {
		return smallTicket;
	}

	public void setSmallTicket(String smallTicket) {
		this.smallTicket = smallTicket;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Returns the same field as getMultiItemType; changing either the default or the setter
	 * changes which layout the adapter chooses for this row.
	 */
	@Override
	public int getItemType() {
		return multiItemType;
	}

	public String getArchievementAmount() {
		return archievementAmount;
	}

	public void setArchievementAmount(String archievementAmount) {
		this.archievementAmount = archievementAmount;
	}

	public String getArchievementType() {
		return archievementType;
	}

	public void setArchievementType(String archievementType) {
		this.archievementType = archievementType;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * Returns the stored list itself, not a copy, and may return null when no items were set.
	 */
	public ArrayList<GoodsItemBean> getItemList() {
		return itemList;
	}

	public void setItemList(ArrayList<GoodsItemBean> itemList) {
		this.itemList = itemList;
	}

	/**
	 * Declared as a non-static inner class, so every instance carries a reference to an enclosing
	 * StoreAchievementBean and direct construction needs an outer instance (outer.new
	 * GoodsItemBean()).
	 */
	public class GoodsItemBean{
		private String itemOrderId;
		private String picPath;

		private String title;
		private String localItemId;
		private String productSKU;
		/**
		 * Prices, commission and quantities in this class stay Strings with no parsing, unlike the
		 * outer archiveMent, so arithmetic on them needs a conversion at the call site.
		 */
		private String productPrice;
		private String commission;
		private String num;
		private String returnNum;
		/**
		 * A String field unrelated to the outer class's int getItemType; it plays no part in
		 * adapter layout selection.
		 */
		private String itemType;
		/**
		 * Accessor names follow this field's spelling, so renaming the field also means renaming
		 * getOriginalPricce and setOriginalPricce and their callers.
		 */
		private String originalPricce; //商品原价

		private String couponDiscountFee; //商品总优惠金额
		private String avgCouponDiscountFee; //商品平均优惠金额
		private String storeId; //门店id

		public String getItemOrderId() {
			return itemOrderId;
		}

		public void setItemOrderId(String itemOrderId) {
			this.itemOrderId = itemOrderId;
		}

		public String getPicPath() {
			return picPath;
		}

		public void setPicPath(String picPath) {
			this.picPath = picPath;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getLocalItemId() {
			return localItemId;
		}

		public void setLocalItemId(String localItemId) {
			this.localItemId = localItemId;
		}

		public String getProductSKU() {
			return productSKU;
		}

		public void setProductSKU(String productSKU) {
			this.productSKU = productSKU;
		}

		public String getProductPrice() {
			return productPrice;
		}

		public void setProductPrice(String productPrice) {
			this.productPrice = productPrice;
		}

		public String getCommission() {
			return commission;
		}

		public void setCommission(String commission) {
			this.commission = commission;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getReturnNum() {
			return returnNum;
		}

		public void setReturnNum(String returnNum) {
			this.returnNum = returnNum;
		}

		public String getItemType() {
			return itemType;
		}

		public void setItemType(String itemType) {
			this.itemType = itemType;
		}

		public String getOriginalPricce() {
			return originalPricce;
		}

		public void setOriginalPricce(String originalPricce) {
			this.originalPricce = originalPricce;
		}

		public String getCouponDiscountFee() {
			return couponDiscountFee;
		}

		public void setCouponDiscountFee(String couponDiscountFee) {
			this.couponDiscountFee = couponDiscountFee;
		}

		public String getAvgCouponDiscountFee() {
			return avgCouponDiscountFee;
		}

		public void setAvgCouponDiscountFee(String avgCouponDiscountFee) {
			this.avgCouponDiscountFee = avgCouponDiscountFee;
		}

		public String getStoreId() {
			return storeId;
		}

		public void setStoreId(String storeId) {
			this.storeId = storeId;
		}
	}
}
