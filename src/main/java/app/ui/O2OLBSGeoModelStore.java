/*
 * Keeps location geo models in a local greenDAO database and updates them by lbsId. The
 * constructor opens the database, and both update methods reopen it first if it is null or closed.
 * refreshTriggerTimes stamps stored rows with the current time. storeGeoModels carries stored rows
 * over for each lbsId and then replaces the whole table with the merged list. filterUniqueLbsIds
 * supplies the distinct ids that both methods loop over.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torlanix.data.model.o2o.DaoMaster;
import de.greenrobot.dao.query.QueryBuilder;
import com.torlanix.data.model.o2o.DaoSession;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.o2o.O2OLBSGeoModelDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public final class O2OLBSGeoModelStore {

    public O2OLBSGeoModelDao geoModelDao;
    public SQLiteDatabase database;
    private Context context;
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    public O2OLBSGeoModelStore(Context context) {
        this.context = context;
        openDatabase();
    }

    public void openDatabase() {
        // Each call builds a new helper, database handle, master, session and DAO, replacing the
        // fields.
        DaoMaster.DevOpenHelper helper =
                new DaoMaster.DevOpenHelper(context.getApplicationContext(), "dao-db", null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        geoModelDao = daoSession.getO2OLBSGeoModelDao();
    }

    public final void refreshTriggerTimes (ArrayList<O2OLBSGeoModel> allGeoModels){

        if (database == null || !database.isOpen()) openDatabase();

        // One timestamp is taken up front, so every row updated in this call gets the same time.
        long now = new Date().getTime();

        // An empty list changes nothing in the table.
        if (allGeoModels.size() > 0){
            List<Integer> uniqueLbsIds = filterUniqueLbsIds(allGeoModels);
            for (Integer uniqueLbsId : uniqueLbsIds) {
                // Only rows already stored are stamped; the passed models themselves are not
                // written. Each lbsId's rows are updated in their own transaction.
                List<O2OLBSGeoModel> modelsWithCurrentId =
                        geoModelDao.queryBuilder().where(O2OLBSGeoModelDao.Properties.LbsId.eq(uniqueLbsId)).build().list();

                for (O2OLBSGeoModel model : modelsWithCurrentId) {
                    model.setTriggerTime(now);
                }

                geoModelDao.updateInTx(modelsWithCurrentId);
            }
        }
    }

    /**
     * Adds the first id, then any id that the list does not already hold.
     */
    private ArrayList<Integer> filterUniqueLbsIds(List<O2OLBSGeoModel> allGeoModels) {

        if (database == null || !database.isOpen()) openDatabase();

        // Keeps first-seen order with a linear scan for each model, so ids 5, 3, 5, 7 give 5, 3,
        // 7.
        ArrayList<Integer> uniqueLbsIds = new ArrayList<>();

        for (O2OLBSGeoModel model :
                allGeoModels) {
            if (uniqueLbsIds.size() == 0)
                uniqueLbsIds.add(model.getLbsId());
            else {

                // add the lbsId when the list does not already hold it
                if (hasOtherLbsId(uniqueLbsIds, model.getLbsId())) uniqueLbsIds.add(model.getLbsId());
            }
        }
        return uniqueLbsIds;
    }

    /**
     * Returns true when currentId is absent from the list, and false as soon as a match is found.
     */
    private boolean hasOtherLbsId(ArrayList<Integer> uniqueLbsIds, Integer currentId) {

        if (database == null || !database.isOpen()) openDatabase();

        for (Integer has : uniqueLbsIds) {
            // Integer values are compared, so equal ids count as the same at any size.
            if (has == null ? currentId == null : has.equals(currentId)) return false;
        }

        return true;
    }

    public final void storeGeoModels(ArrayList<O2OLBSGeoModel> allGeoModels) {

        if (database == null || !database.isOpen()) openDatabase();

        // With an empty list the table keeps its rows.
        if (allGeoModels.size() > 0) {
            List<Integer> uniqueLbsIds = filterUniqueLbsIds(allGeoModels);

            for (Integer currentLbsId : uniqueLbsIds) {
                QueryBuilder qb = geoModelDao.queryBuilder();
                qb.where(O2OLBSGeoModelDao.Properties.LbsId.eq(currentLbsId));

                List<O2OLBSGeoModel> models = qb.build().list();
                if (models.size() > 0) {

                    // keep the trigger time of the first stored model for this lbsId
                    Long previousTriggerTime = models.get(0).getTriggerTime();

                    allGeoModels.removeAll(models);

                    for (O2OLBSGeoModel o2OLBSGeoModel : models) {
                        o2OLBSGeoModel.setTriggerTime(previousTriggerTime);
                    }

                    allGeoModels.addAll(models);
                }
            }

            // replace all stored rows with the merged list
            geoModelDao.deleteAll();
            geoModelDao.insertOrReplaceInTx(allGeoModels);
        }
    }
}
