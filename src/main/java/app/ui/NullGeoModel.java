/*
 * Subclass of O2OLBSGeoModel that adds no fields or behavior.
 */
package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

public final class NullGeoModel extends O2OLBSGeoModel
{
}
