/*
 * Holds a compiled regex for matching beacon ids and maps a distance to a proximity level name.
 */
package app.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProximityPattern {

  protected Pattern pattern;

  /**
   * This constructor leaves pattern null, so matcher throws until a subclass sets it.
   */
  public ProximityPattern() {
  }

  public ProximityPattern(String patternString) {
    this.pattern = Pattern.compile(patternString);
  }

  public Matcher matcher(String beaconId) {
    return this.pattern.matcher(beaconId);
  }

  public Pattern getPattern() {
    return pattern;
  }

  /**
   * Exactly -1.0 gives Unknown. Otherwise, below 0.5 gives Immediate, below 2.0 gives Near, and
   * anything else gives Far; for example, 1.2 gives Near.
   */
  public static String describeDistance(double distance) {
    if (distance == -1.0D) {
      return ProximityPattern.ProximityLevel.Unknown.toString();
    } else if (distance < 0.5D) {
      return ProximityPattern.ProximityLevel.Immediate.toString();
    } else {
      return distance < 2.0D ? ProximityPattern.ProximityLevel.Near.toString() : ProximityPattern.ProximityLevel.Far
          .toString();
    }
  }

  enum ProximityLevel {
    Unknown,
    Immediate,
    Near,
    Far
  }
}
