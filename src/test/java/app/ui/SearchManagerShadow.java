/*
 * Replaces SearchManager.getSearchableInfo under Robolectric by reading the component's activity
 * meta-data. If a default_searchable entry names another activity in the same package, it switches
 * to that activity, then builds the SearchableInfo from the XML resource that the activity's
 * searchable meta-data points to. It returns null when neither step finds a configuration or when
 * either activity is unknown to the package manager.
 */
package app.ui;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSearchManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's search manager, which under Robolectric knows no searchable activity: as Android
 * does, it follows an activity's "android.app.default_searchable" meta-data to the activity whose
 * "android.app.searchable" meta-data names its search configuration. Set for every run in
 * robolectric.properties.
 */
@Implements(SearchManager.class)
public class SearchManagerShadow extends ShadowSearchManager {

    /**
     * Overrides the method of the ShadowSearchManager base class, so every SearchManager lookup in
     * a test goes through this method.
     */
    @Implementation
    @Override
    protected SearchableInfo getSearchableInfo(ComponentName component) {
        Context context = RuntimeEnvironment.getApplication();
        try {
            PackageManager pm = context.getPackageManager();
            ActivityInfo info = pm.getActivityInfo(component, PackageManager.GET_META_DATA);
            // A missing meta-data bundle or a missing key both leave refer null, and the
            // component's own meta-data is used as is.
            String refer = info.metaData == null ? null : info.metaData.getString("android.app.default_searchable");
            if (refer != null) {
                info = pm.getActivityInfo(new ComponentName(component.getPackageName(), refer), PackageManager.GET_META_DATA);
            }
            // Bundle.getInt returns 0 for a missing key, and 0 is never a valid resource id, so 0
            // is taken to mean no search configuration.
            if (info.metaData == null || info.metaData.getInt("android.app.searchable") == 0) {
                return null;
            }
            XmlResourceParser xml = context.getResources().getXml(info.metaData.getInt("android.app.searchable"));
            // getActivityMetaData is not public in SearchableInfo, so it is reached by reflection
            // with the context, the XML parser and the component of the activity that owns the
            // configuration.
            return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                    ClassParameter.from(Context.class, context),
                    ClassParameter.from(org.xmlpull.v1.XmlPullParser.class, xml),
                    ClassParameter.from(ComponentName.class, new ComponentName(info.packageName, info.name)));
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown activity, whether the one asked about or the one it refers to, yields
            // null like a missing configuration.
            return null;
        }
    }
}
