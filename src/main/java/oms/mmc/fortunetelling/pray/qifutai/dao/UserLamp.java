/*
 * Carries one lamp record as a mutable, Serializable bean: a Long id plus eighteen String fields
 * for list, device, user and lamp ids, the create, begin and end times, inuse, god, seven wish_
 * fields, version and app_id. It does no parsing or validation, so times, flags and the birthday
 * stay in whatever text form the caller supplies, and any field may be null. Callers fill it
 * either through the full constructor or through the setters; the class enforces no order and no
 * required fields.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape; adding, removing
 * or retyping a field changes it, and data serialized before such a change then fails to
 * deserialize.
 */
public class UserLamp implements Serializable {

    /**
     * The id is the only non-String field; it is boxed, so it stays null when the no-argument
     * constructor is used.
     */
    private Long id;
    private String list_id;
    private String device_id;
    private String user_id;
    private String lamp_id;
    private String create_time;
    private String begin_time;
    private String end_time;
    /**
     * The in-use state is kept as a String, not a boolean, so callers must compare its text and a
     * null value is possible.
     */
    private String inuse;
    private String god;//供奉神 god
    private String wish_name;//许愿者信息
    private String wish_address;
    private String wish_bless;
    private String wish_content;
    private String wish_sex;
    private String wish_birthday;
    /**
     * Whether the birthday is lunar is also held as text; nothing here relates it to
     * wish_birthday.
     */
    private String wish_islunar;
    private String version;
    private String app_id;

    public UserLamp() {
    }

    public UserLamp(Long id) {
        this.id = id;
    }

    /**
     * The eighteen String parameters follow the field declaration order and all share one type, so
     * two swapped arguments still compile and silently land in the wrong fields.
     */
    public UserLamp(Long id, String list_id, String device_id,
                        String user_id, String lamp_id, String create_time,
                        String begin_time, String end_time, String inuse,
                        String god, String wish_name, String wish_address,
                        String wish_bless, String wish_content,
                        String wish_sex, String wish_birthday,
                        String wish_islunar, String version, String app_id) {
        this.id = id;
        this.list_id = list_id;
        this.device_id = device_id;
        this.user_id = user_id;
        this.lamp_id = lamp_id;
        this.create_time = create_time;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.inuse = inuse;
        this.god = god;
        this.wish_name = wish_name;
        this.wish_address = wish_address;
        this.wish_bless = wish_bless;
        this.wish_content = wish_content;
        this.wish_sex = wish_sex;
        this.wish_birthday = wish_birthday;
        this.wish_islunar = wish_islunar;
        this.version = version;
        this.app_id = app_id;
    }

    /**
     * Each getter returns the field as stored and each setter assigns it directly; since String
     * and Long are immutable, a returned value cannot later change this bean's state.
     */
    public String getApp_id() {
        return app_id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGod() {
        return god;
    }

    public Long getId() {
        return id;
    }

    public String getInuse() {
        return inuse;
    }

    public String getLamp_id() {
        return lamp_id;
    }

    public String getList_id() {
        return list_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVersion() {
        return version;
    }

    public String getWish_address() {
        return wish_address;
    }

    public String getWish_birthday() {
        return wish_birthday;
    }

    public String getWish_bless() {
        return wish_bless;
    }

    public String getWish_content() {
        return wish_content;
    }

    public String getWish_islunar() {
        return wish_islunar;
    }

    public String getWish_name() {
        return wish_name;
    }

    public String getWish_sex() {
        return wish_sex;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGod(String god) {
        this.god = god;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInuse(String inuse) {
        this.inuse = inuse;
    }

    public void setLamp_id(String lamp_id) {
        this.lamp_id = lamp_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWish_address(String wish_address) {
        this.wish_address = wish_address;
    }

    public void setWish_birthday(String wish_birthday) {
        this.wish_birthday = wish_birthday;
    }

    public void setWish_bless(String wish_bless) {
        this.wish_bless = wish_bless;
    }

    public void setWish_content(String wish_content) {
        this.wish_content = wish_content;
    }

    public void setWish_islunar(String wish_islunar) {
        this.wish_islunar = wish_islunar;
    }

    public void setWish_name(String wish_name) {
        this.wish_name = wish_name;
    }

    public void setWish_sex(String wish_sex) {
        this.wish_sex = wish_sex;
    }

}
