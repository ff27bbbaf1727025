package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * 订单列表的一页（服务器 product page 的 content，也原样缓存在 "pay_order" / "nopay_order" 下）
 */
public class GetOrderEntity {

    private int current_page;
    private int total_page;
    private List<DataEntity> lists;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<DataEntity> getLists() {
        return lists;
    }

    /**
     * 一个订单：订单号、下单时间（秒）、商品图、价格、商品及服务内容、服务 id、导入类型、所用奖品
     */
    public static class DataEntity {
        private String ordersn;
        private String ordertime;
        private String pic;
        private String price;
        private String prizeid;
        private String productcontent;
        private String productid;
        private String serverid;
        private String servicecontent;
        private String importtype;

        public String getOrdersn() {
            return ordersn;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getPrizeid() {
            return prizeid;
        }

        public String getProductcontent() {
            return productcontent;
        }

        public String getProductid() {
            return productid;
        }

        public String getServerid() {
            return serverid;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public String getImporttype() {
            return importtype;
        }
    }
}
