/*
 * Turns the geofences reported by a transition into the stored O2OLBSGeoModel records that may
 * fire now. When KeyValueLookup.hasEighthKey holds, each geofence's request id is parsed as a
 * location id and looked up with a greenDAO query. A record is kept only if its DelayTimer shows
 * enough time has passed, BusinessHoursChecker reports it open and O2ODateRangeChecker reports it
 * in range. The kept records have their trigger times refreshed, and the database is closed before
 * the result is returned.
 */
package app.ui;

import android.annotation.SuppressLint;

import com.google.android.gms.location.Geofence;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.o2o.O2OLBSGeoModelDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public final class GeofenceLbsFilter
{

    @SuppressLint("SimpleDateFormat")
    public final ArrayList filterGeofences(List list)
    {
        ArrayList result = new ArrayList();
        boolean dataIsValid = false;
        O2OLBSGeoModelStore geoModelStore = new O2OLBSGeoModelStore(ShopApplication.getInstance());
        // When this check fails, the result is empty and no database is opened.
        if (KeyValueLookup.hasEighthKey())
        {
            list.size();
            for (Geofence geofence : (List<Geofence>) list)
            {
                if (StringHelper.isBlank(geofence.getRequestId()))
                {
                    continue;
                }
                O2OLBSGeoModel geoModel = null;
                // parseInt throws NumberFormatException for a non-numeric request id, which ends
                // the whole filter call.
                Integer integer = Integer.parseInt(geofence.getRequestId());

                // The database is opened only if it is not already open, so one connection serves
                // the whole loop.
                if (geoModelStore.database == null || !geoModelStore.database.isOpen())
                {
                    geoModelStore.openDatabase();
                }
                QueryBuilder<O2OLBSGeoModel> queryBuilder = geoModelStore.geoModelDao.queryBuilder();
                Property locationIdProperty = O2OLBSGeoModelDao.Properties.LocationId;
                List<O2OLBSGeoModel> geoModels = queryBuilder.where(new WhereCondition.PropertyCondition(locationIdProperty, "=?", integer)).build().list();

                // When several records share a location id, only the first match is used.
                if (geoModels.size() > 0)
                {
                    geoModel = geoModels.get(0);
                }

                if (geoModel != null)
                {
                    DelayTimer delayTimer = new DelayTimer(geoModel);

                    // elapsedMillis must be strictly greater than delayMillis, so 300000 against
                    // 300000 is rejected.
                    if (delayTimer.elapsedMillis > delayTimer.delayMillis && new BusinessHoursChecker(geoModel).isOpenNow() && new O2ODateRangeChecker(geoModel).isWithinRange())
                    {
                        dataIsValid = true;
                    }
                    else
                    {
                        dataIsValid = false;
                    }
                    if (dataIsValid)
                    {
                        result.add(geoModel);
                    }
                }
            }

            // Trigger times are refreshed for every geofence that was valid.
            if (!result.isEmpty())
            {
                geoModelStore.refreshTriggerTimes(result);
            }
        }

        // The database is closed on each normal return, including when the key check skipped the
        // loop.
        if (geoModelStore.database != null && geoModelStore.database.isOpen())
        {
            geoModelStore.database.close();
        }
        return result;
    }
}
