package app.ui;

public enum MemberLevel {
	Normal("Normal", 0),
	Vip("Vip", 1),
	LocationVip("LocationVip", 2),
	;
	
	private MemberLevel(String name, int code) {
		this.label = name;
		this.code = code;
	}
	
	/**
	 * The label
	 */
	public String label;
	
	/**
	 * The code
	 */
	public int code;
	
	/**
	 * Looks up the code of a label, ignoring case; falls back to the Normal code
	 * @param name string represents the label
	 * @return int
	 */
	public static int codeOf(String name) {
		// Normal's code, 0, is the fallback for unknown or null names.
		int level = Normal.code;
		for (MemberLevel ml : MemberLevel.values()) {
			// Matches ignore case: "vip" gives 1 and "LOCATIONVIP" gives 2. A null name matches
			// nothing and gives 0.
			if (ml.label.equalsIgnoreCase(name)) {
				return ml.code;
			}
		}
		return level;
	}
}
