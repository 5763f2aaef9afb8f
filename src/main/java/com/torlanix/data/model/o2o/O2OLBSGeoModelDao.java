/*
 * Maps O2OLBSGeoModel entities to rows of one SQLite table through greenDAO's AbstractDao, with a
 * Long key in the _id column. createTable builds the table from the same column list that
 * Properties describes, bindValues writes an entity into a statement, and the two readEntity
 * methods read it back, all in one column order. Because of that order, Property ordinal n is bind
 * index n+1 and cursor index offset+n. After an insert, updateKeyAfterInsert stores SQLite's row
 * id in the entity, and getKey returns it for later updates and deletes. Wrapper and String fields
 * round-trip as SQL NULL, while primitive fields are bound unconditionally.
 */
package com.torlanix.data.model.o2o;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the O2OLBSGeoModel table (greenDAO). Queries go through queryBuilder(), which binds
 * values as parameters.
 */
public class O2OLBSGeoModelDao extends AbstractDao<O2OLBSGeoModel, Long> {

    /**
     * Table name, wrapped in double quotes in both the CREATE and the DROP statement.
     */
    public static final String TABLENAME = "O2OLBSGEO_MODEL";

    /** The columns; greenDAO reads this class by reflection. */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag; the ordinal must match cursor index offset+0 in
         * readEntity and bind index 1 in bindValues.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property LbsId = new Property(1, Integer.class, "lbsId", false, "LBS_ID");
        public static final Property LbsName = new Property(2, String.class, "lbsName", false, "LBS_NAME");
        /**
         * Declared as primitive int, so it is bound without a null check and read without isNull.
         * A NULL in the column comes back as 0 from the cursor.
         */
        public static final Property LocationId = new Property(3, int.class, "locationId", false, "LOCATION_ID");
        public static final Property LocationName = new Property(4, String.class, "locationName", false, "LOCATION_NAME");
        public static final Property GeoName = new Property(5, String.class, "geoName", false, "GEO_NAME");
        public static final Property Type = new Property(6, String.class, "type", false, "TYPE");
        public static final Property CouponId = new Property(7, int.class, "couponId", false, "COUPON_ID");
        public static final Property Latitude = new Property(8, String.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(9, String.class, "longitude", false, "LONGITUDE");
        /**
         * Primitive float kept in a REAL column; bindValues widens it to double before binding.
         */
        public static final Property Radius = new Property(10, float.class, "radius", false, "RADIUS");
        public static final Property TransitionType = new Property(11, int.class, "transitionType", false, "TRANSITION_TYPE");
        /**
         * Primitive long, so it has no null state; an entity that never set it stores 0.
         */
        public static final Property ExpirationDuration = new Property(12, long.class, "expirationDuration", false, "EXPIRATION_DURATION");
        public static final Property Delay = new Property(13, int.class, "delay", false, "DELAY");
        /**
         * Long wrapper, unlike ExpirationDuration, so an unset trigger time is stored as SQL NULL
         * and read back as null.
         */
        public static final Property TriggerTime = new Property(14, Long.class, "triggerTime", false, "TRIGGER_TIME");
        public static final Property StartDate = new Property(15, String.class, "startDate", false, "START_DATE");
        public static final Property EndDate = new Property(16, String.class, "endDate", false, "END_DATE");
        public static final Property StartTime = new Property(17, String.class, "startTime", false, "START_TIME");
        public static final Property EndTime = new Property(18, String.class, "endTime", false, "END_TIME");
        /**
         * Mon through Sun are seven primitive int columns with ordinals 19 to 25, which are bind
         * indices 20 to 26.
         */
        public static final Property Mon = new Property(19, int.class, "mon", false, "MON");
        public static final Property Tue = new Property(20, int.class, "tue", false, "TUE");
        public static final Property Wed = new Property(21, int.class, "wed", false, "WED");
        public static final Property Thu = new Property(22, int.class, "thu", false, "THU");
        public static final Property Fri = new Property(23, int.class, "fri", false, "FRI");
        public static final Property Sat = new Property(24, int.class, "sat", false, "SAT");
        public static final Property Sun = new Property(25, int.class, "sun", false, "SUN");
    }

    public O2OLBSGeoModelDao(DaoConfig config) {
        super(config);
    }

    public O2OLBSGeoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when the table already exists; with false,
     * a second call fails in execSQL. Declaring _id as INTEGER PRIMARY KEY makes it SQLite's
     * rowid, so an insert with a NULL id gets a new key assigned.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LBS_ID\" INTEGER," +
                "\"LBS_NAME\" TEXT," +
                "\"LOCATION_ID\" INTEGER," +
                "\"LOCATION_NAME\" TEXT," +
                "\"GEO_NAME\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"COUPON_ID\" INTEGER," +
                "\"LATITUDE\" TEXT," +
                "\"LONGITUDE\" TEXT," +
                "\"RADIUS\" REAL," +
                "\"TRANSITION_TYPE\" INTEGER," +
                "\"EXPIRATION_DURATION\" INTEGER," +
                "\"DELAY\" INTEGER," +
                "\"TRIGGER_TIME\" INTEGER," +
                "\"START_DATE\" TEXT," +
                "\"END_DATE\" TEXT," +
                "\"START_TIME\" TEXT," +
                "\"END_TIME\" TEXT," +
                "\"MON\" INTEGER," +
                "\"TUE\" INTEGER," +
                "\"WED\" INTEGER," +
                "\"THU\" INTEGER," +
                "\"FRI\" INTEGER," +
                "\"SAT\" INTEGER," +
                "\"SUN\" INTEGER);");
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL fail.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, O2OLBSGeoModel entity) {
        // The compiled statement is reused across entities, and null fields below are skipped
        // rather than bound. Without this clear, a skipped index would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound (NULL), so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer lbsId = entity.getLbsId();
        if (lbsId != null) {
            stmt.bindLong(2, lbsId);
        }
        String lbsName = entity.getLbsName();
        if (lbsName != null) {
            stmt.bindString(3, lbsName);
        }
        // Primitive fields are bound unconditionally; there is no null case to skip.
        stmt.bindLong(4, entity.getLocationId());
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(5, locationName);
        }
        String geoName = entity.getGeoName();
        if (geoName != null) {
            stmt.bindString(6, geoName);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        stmt.bindLong(8, entity.getCouponId());
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(9, latitude);
        }
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(10, longitude);
        }
        // The float radius is bound as a double to match the REAL column.
        stmt.bindDouble(11, entity.getRadius());
        stmt.bindLong(12, entity.getTransitionType());
        stmt.bindLong(13, entity.getExpirationDuration());
        stmt.bindLong(14, entity.getDelay());
        // Nullable like id: when triggerTime is null, index 15 stays NULL after clearBindings.
        Long triggerTime = entity.getTriggerTime();
        if (triggerTime != null) {
            stmt.bindLong(15, triggerTime);
        }
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(16, startDate);
        }
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(17, endDate);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(18, startTime);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(19, endTime);
        }
        // The seven day columns are bound in Mon-to-Sun order at indices 20 to 26, matching
        // ordinals 19 to 25.
        stmt.bindLong(20, entity.getMon());
        stmt.bindLong(21, entity.getTue());
        stmt.bindLong(22, entity.getWed());
        stmt.bindLong(23, entity.getThu());
        stmt.bindLong(24, entity.getFri());
        stmt.bindLong(25, entity.getSat());
        stmt.bindLong(26, entity.getSun());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column of _id, which may be non-zero when the row is part of a
        // wider select. A NULL key gives null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected O2OLBSGeoModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow column order exactly, each at offset plus its
        // Property ordinal. For example, with offset 5, lbsName is read from column 7 and radius
        // from column 15. Nullable columns are checked with isNull. Primitive ones are read
        // directly, so a NULL there becomes 0.
        return new O2OLBSGeoModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.getFloat(offset + 10),
                cursor.getInt(offset + 11),
                cursor.getLong(offset + 12),
                cursor.getInt(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.getInt(offset + 19),
                cursor.getInt(offset + 20),
                cursor.getInt(offset + 21),
                cursor.getInt(offset + 22),
                cursor.getInt(offset + 23),
                cursor.getInt(offset + 24),
                cursor.getInt(offset + 25));
    }

    /**
     * Refills an existing entity in place instead of allocating a new one, using the same
     * column-to-field mapping as the constructor version. It writes the fields directly, so no
     * setter logic runs.
     */
    @Override
    protected void readEntity(Cursor cursor, O2OLBSGeoModel entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.lbsId = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.lbsName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.locationId = cursor.getInt(offset + 3);
        entity.locationName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.geoName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.type = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.couponId = cursor.getInt(offset + 7);
        entity.latitude = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.longitude = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.radius = cursor.getFloat(offset + 10);
        entity.transitionType = cursor.getInt(offset + 11);
        entity.expirationDuration = cursor.getLong(offset + 12);
        entity.delay = cursor.getInt(offset + 13);
        entity.triggerTime = cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14);
        entity.startDate = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.endDate = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.startTime = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.endTime = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.mon = cursor.getInt(offset + 19);
        entity.tue = cursor.getInt(offset + 20);
        entity.wed = cursor.getInt(offset + 21);
        entity.thu = cursor.getInt(offset + 22);
        entity.fri = cursor.getInt(offset + 23);
        entity.sat = cursor.getInt(offset + 24);
        entity.sun = cursor.getInt(offset + 25);
    }

    /**
     * rowId is what the SQLite insert returned; since _id is the rowid alias, it equals the stored
     * key. Setting it on the entity lets later update and delete calls find the row through
     * getKey.
     */
    @Override
    protected Long updateKeyAfterInsert(O2OLBSGeoModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(O2OLBSGeoModel entity) {
        // A null entity gives a null key instead of throwing. An entity that was never inserted
        // also returns null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be changed in place, which
        // updateKeyAfterInsert relies on to set the id.
        return true;
    }
}
