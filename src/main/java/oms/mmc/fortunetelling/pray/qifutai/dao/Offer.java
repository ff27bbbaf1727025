/*
 * Holds one row of the OFFER table, with every field a nullable boxed value so that a NULL column
 * maps to null; OfferDao builds it through the five-argument constructor or the setters and reads
 * it back through the getters.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

public class Offer {

    private Long id;
    private Long godid;
    private Integer offerid;
    private Long create_time;
    private Integer type;

    public Offer() {
    }

    public Offer(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the table's column order (id, godid, offerid, create_time, type), which
     * OfferDao.readEntity relies on when it passes cursor columns in sequence.
     */
    public Offer(Long id, Long godid, Integer offerid, Long create_time, Integer type) {
        this.id = id;
        this.godid = godid;
        this.offerid = offerid;
        this.create_time = create_time;
        this.type = type;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public Long getGodid() {
        return godid;
    }

    public Long getId() {
        return id;
    }

    public Integer getOfferid() {
        return offerid;
    }

    public Integer getType() {
        return type;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setGodid(Long godid) {
        this.godid = godid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOfferid(Integer offerid) {
        this.offerid = offerid;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
