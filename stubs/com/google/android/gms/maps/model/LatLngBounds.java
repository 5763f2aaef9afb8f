/* Stand-in for the Google Maps bounds type, which no registry serves at a usable version here: the smallest box holding the included points; it may cross the 180th meridian, in which case southwest.longitude > northeast.longitude. */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Private here; Google Maps also lets callers build bounds from two corners with a public
     * constructor.
     */
    private LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private boolean empty = true;
        private double south;
        private double north;
        private double west;
        private double east;

        public Builder() {
        }

        public Builder include(LatLng point) {
            double lat = point.latitude;
            double lng = point.longitude;
            if (empty) {
                south = north = lat;
                west = east = lng;
                empty = false;
                return this;
            }
            south = Math.min(south, lat);
            north = Math.max(north, lat);
            if (!containsLongitude(lng)) {
                // Widen on whichever side adds the shorter stretch of longitude.
                double eastward = eastwardDistance(east, lng);
                double westward = eastwardDistance(lng, west);
                if (eastward <= westward) {
                    east = lng;
                } else {
                    west = lng;
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (empty) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }

        private boolean containsLongitude(double lng) {
            if (west <= east) {
                return west <= lng && lng <= east;
            }
            return lng >= west || lng <= east;
        }

        private static double eastwardDistance(double from, double to) {
            return ((to - from) % 360.0 + 360.0) % 360.0;
        }
    }
}
