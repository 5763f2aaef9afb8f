/*
 * Records at construction how long ago the model's trigger time was and the model's delay, both in
 * milliseconds, for callers to compare.
 */
package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.util.Date;

public final class DelayTimer {

    long elapsedMillis;
    long delayMillis;

    public DelayTimer(O2OLBSGeoModel model) {
        Date now = new Date();
        elapsedMillis = Math.abs(now.getTime()  - model.getTriggerTime());
        // delay is given in days
        delayMillis = model.getDelay() * 86400L * 1000L;
    }
}
