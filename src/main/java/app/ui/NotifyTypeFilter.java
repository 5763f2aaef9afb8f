/*
 * Predicate over NotifyProfile that keeps TradesOrder profiles, plus a static mapping from numeric
 * notify codes to three notification types.
 */
package app.ui;

import com.torlanix.data.model.notify.NotifyProfile;

public class NotifyTypeFilter implements CollectionUtils.Predicate<NotifyProfile> {
  private HomeActivity owner;

  NotifyTypeFilter(HomeActivity owner) {
    this.owner=owner;
  }

  @Override
  public final boolean test(NotifyProfile profile) {
    // Compares profile.type with the enum constant's name, so a null type throws instead of
    // returning false.
    return profile.type.equals(NotifyProfileType.TradesOrder.name());
  }

  public NotifyTypeFilter() {}

  /**
   * 1006 maps to 3, 1007 and 1011 map to 2, and every other code, listed or not, maps to 1. For
   * example, 1012 and 42 both give 1.
   */
  public static int mapNotifyType(int notifyType)
  {

    int notificationType;
    switch (notifyType) {
      case 1001:
      case 1002:
      case 1003:
      case 1004:
      case 1005:
      case 1008:
      case 1009:
      case 1010:
      case 1012:
        notificationType = 1;
        break;
      case 1006:
        notificationType = 3;
        break;
      case 1007:
      case 1011:
        notificationType = 2;
        break;

      default:
        notificationType = 1;
        break;
    }

    return notificationType;


  }

}
