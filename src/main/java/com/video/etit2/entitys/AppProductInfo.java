/*
 * Mutable holder for one product entry, filled through setters and read by VipInfoAdapter. The
 * snake_case fields match the keys listed in the comment below, plus an appid that the list does
 * not cover.
 */
package com.video.etit2.entitys;

public class AppProductInfo {
    /**
     * id	int	商品id
     * original_price	float	商品原价
     * price	float	商品标价
     * product_name	string	商品名称
     * vip_type	int	商品类型
     */

    private int appid;
    private int id;
    /**
     * Prices are floats, so a value like 9.9 is stored only approximately and prints through
     * Float.toString.
     */
    private float original_price;
    private float price;
    private String product_name;
    private int vip_type;


    public int getAppid() {
        return appid;
    }

    public int getId() {
        return id;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public float getPrice() {
        return price;
    }

    public String getProduct_name() {
        return product_name;
    }


    public int getVip_type() {
        return vip_type;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }


    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }
}
