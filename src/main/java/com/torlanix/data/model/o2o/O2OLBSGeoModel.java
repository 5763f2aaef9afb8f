/*
 * Builder flattens one campaign from LBSDatum and one store from LocationList into a single
 * row-shaped object. It fixes the transition to enter, sets the duration to never expire, and
 * starts the trigger time at 0. After that, only id and triggerTime have setters, so a built model
 * changes only in its key and its trigger time. equals and hashCode use only the campaign id and
 * the store id, so a model read back from the database matches a freshly built one for the same
 * store even when other fields differ.
 */
package com.torlanix.data.model.o2o;

import com.torlanix.data.model.newlbs.LBSDatum;
import com.torlanix.data.model.newlbs.LocationList;

/**
 * One store of a location campaign, kept in the local database (table of O2OLBSGeoModelDao) so that
 * geofences can be registered again offline and a store does not notify more than once per delay.
 * The fields are package-private so that the DAO can refresh an entity from a row.
 */
public class O2OLBSGeoModel {

    /** Geofence.GEOFENCE_TRANSITION_ENTER: notify when the device enters the region. */
    private static final int TRANSITION_ENTER = 1;
    /** Geofence.NEVER_EXPIRE. */
    private static final long NEVER_EXPIRE = -1L;

    /**
     * The database key. Builder leaves it null, and setId fills it in. It never takes part in
     * equals.
     */
    Long id;
    /**
     * A boxed Integer, so equals and hashCode check it for null. Builder always sets it from the
     * int campaign id.
     */
    Integer lbsId;
    String lbsName;
    int locationId;
    String locationName;
    /**
     * Holds the campaign's notice text (its Message), not a store or region name.
     */
    String geoName;
    String type;
    int couponId;
    /**
     * Copied as strings from the store, unparsed. Their format is whatever the reply sent.
     */
    String latitude;
    String longitude;
    float radius;
    int transitionType;
    long expirationDuration;
    /**
     * Copied from the campaign's Delay, which counts days.
     */
    int delay;
    /**
     * A boxed Long. Builder sets 0L, but the full constructor accepts null here, so a model built
     * that way may carry a null trigger time.
     */
    Long triggerTime;
    String startDate;
    String endDate;
    String startTime;
    String endTime;
    /**
     * The weekday flags, copied from the campaign, where 1 means the campaign runs on that day.
     */
    int mon;
    int tue;
    int wed;
    int thu;
    int fri;
    int sat;
    int sun;

    public O2OLBSGeoModel() {
    }

    /**
     * Takes every field in declared order, including id and triggerTime. Unlike Builder, it
     * applies no defaults for transition, expiration or trigger time.
     */
    public O2OLBSGeoModel(Long id, Integer lbsId, String lbsName, int locationId, String locationName, String geoName, String type, int couponId, String latitude, String longitude, float radius, int transitionType, long expirationDuration, int delay, Long triggerTime, String startDate, String endDate, String startTime, String endTime, int mon, int tue, int wed, int thu, int fri, int sat, int sun) {
        this.id = id;
        this.lbsId = lbsId;
        this.lbsName = lbsName;
        this.locationId = locationId;
        this.locationName = locationName;
        this.geoName = geoName;
        this.type = type;
        this.couponId = couponId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionType = transitionType;
        this.expirationDuration = expirationDuration;
        this.delay = delay;
        this.triggerTime = triggerTime;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
        this.sat = sat;
        this.sun = sun;
    }

    /**
     * Builds the model of one store of a campaign. The trigger time starts at 0, so the first entry
     * into the region notifies at once.
     */
    public static O2OLBSGeoModel Builder(LocationList location, LBSDatum lbs) {
        O2OLBSGeoModel model = new O2OLBSGeoModel();
        // The int campaign id is boxed into the Integer field here, so a model made by Builder
        // never has a null lbsId.
        model.lbsId = lbs.getId();
        model.lbsName = lbs.getName();
        model.locationId = location.getId();
        model.locationName = location.getName();
        // The campaign's notice text becomes geoName, while the store's own name goes to
        // locationName.
        model.geoName = lbs.getMessage();
        model.type = lbs.getType();
        model.couponId = lbs.getCouponId();
        model.latitude = location.getLatitude();
        model.longitude = location.getLongitude();
        model.radius = lbs.getRadius();
        model.transitionType = TRANSITION_ENTER;
        model.expirationDuration = NEVER_EXPIRE;
        model.delay = lbs.getDelay();
        model.triggerTime = 0L;
        model.startDate = lbs.getStartDate();
        model.endDate = lbs.getEndDate();
        model.startTime = lbs.getStartTime();
        model.endTime = lbs.getEndTime();
        model.mon = lbs.getMon();
        model.tue = lbs.getTue();
        model.wed = lbs.getWed();
        model.thu = lbs.getThu();
        model.fri = lbs.getFri();
        model.sat = lbs.getSat();
        model.sun = lbs.getSun();
        return model;
    }

    public Long getId() {
        return id;
    }

    /**
     * The id is outside equals and hashCode, so setting it after an insert keeps the model equal
     * to one built fresh for the same store.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLbsId() {
        return lbsId;
    }

    public String getLbsName() {
        return lbsName;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getType() {
        return type;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public long getExpirationDuration() {
        return expirationDuration;
    }

    public int getDelay() {
        return delay;
    }

    public Long getTriggerTime() {
        return triggerTime;
    }

    /**
     * The trigger time is not used by equals or hashCode. A model can therefore stay in a HashSet
     * or map while its trigger time changes.
     */
    public void setTriggerTime(Long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMon() {
        return mon;
    }

    public int getTue() {
        return tue;
    }

    public int getWed() {
        return wed;
    }

    public int getThu() {
        return thu;
    }

    public int getFri() {
        return fri;
    }

    public int getSat() {
        return sat;
    }

    public int getSun() {
        return sun;
    }

    /** Two models are the same store of the same campaign. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof O2OLBSGeoModel)) {
            return false;
        }
        O2OLBSGeoModel other = (O2OLBSGeoModel) o;
        // Example: campaign 5 with store 12 equals any model with lbsId 5 and locationId 12,
        // whatever its id, radius or triggerTime. Two models that both have a null lbsId match on
        // locationId alone.
        return locationId == other.locationId && (lbsId == null ? other.lbsId == null : lbsId.equals(other.lbsId));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal models hash alike. For campaign 5 and store
        // 12 this gives 31 * 5 + 12 = 167, and a null lbsId counts as 0.
        return 31 * (lbsId == null ? 0 : lbsId.hashCode()) + locationId;
    }
}
