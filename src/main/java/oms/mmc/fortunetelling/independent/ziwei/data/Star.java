/*
 * Describes one star: its name, id, sihua data and a linked star. The constructor derives a level,
 * a tier and an opposite id from the id alone. clone and copy return shallow copies, and compareTo
 * orders stars by id.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

public class Star implements Cloneable, Comparable {
    public String name;
    public int starId = Integer.MAX_VALUE;
    String shortName;
    public int sihuaType;
    String description;
    public Star linkedStar = null;
    String tag;
    public int tier;
    private String hint;
    public int level;
    public int weight = -1;
    public int opposite = -1;
    public boolean selected = false;
    public String sihuaName;
    public String altName;
    /**
     * Each pair holds two ids that become each other's opposite.
     */
    public static final int[][] oppositePairs = new int[][]{{16, 17}, {18, 19}, {20, 21}, {22, 23}, {24, 25}, {26, 27}};

    public Star(int starId, String name, String shortName, String description) {
        this.starId = starId;
        this.name = name;
        this.shortName = shortName;
        this.description = description;
        this.tag = null;
        this.hint = null;
        // The level follows the id: 0 gives 0, 1..13 give 1, 14..27 give 3, and any other id,
        // including negative ones, gives 5; for example, 20 gives 3.
        if (starId == 0) {
            this.level = 0;
        } else if (starId > 0 && starId <= 13) {
            this.level = 1;
        } else if (starId > 13 && starId <= 27) {
            this.level = 3;
        } else {
            this.level = 5;
        }
        // Tier 6 for ids 14..21 and tier 7 for 22..27; other ids keep 0.
        if (starId > 13 && starId < 22) {
            this.tier = 6;
        } else if (starId > 21 && starId < 28) {
            this.tier = 7;
        }
        // Only ids in the pair table get an opposite; for example, 18 gets 19 and 23 gets 22.
        // Other ids keep -1.
        if (starId > 15) {
            for (int idx = 0; idx < oppositePairs.length; idx++) {
                int[] pair = oppositePairs[idx];
                if (starId == pair[0]) {
                    this.opposite = pair[1];
                } else if (starId == pair[1]) {
                    this.opposite = pair[0];
                }
            }
        }
    }

    public final int getTier() {
        return this.tier;
    }

    public final void setSihuaName(String sihuaName) {
        this.sihuaName = sihuaName;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSihuaName() {
        return this.sihuaName;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int compareTo(Object other) {
        // Returns -1 when the other star has the larger id, so sorting puts smaller starIds first.
        return ((Star) other).starId > this.starId ? -1 : 1;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final Star getLinkedStar() {
        return this.linkedStar;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getSihuaType() {
        return this.sihuaType;
    }

    public final int getStarId() {
        return this.starId;
    }

    public final int getOpposite() {
        return this.opposite;
    }

    public final Star copy() {
        try {
            // Shallow copy from Object.clone, so linkedStar and the strings are shared with the
            // original. Star implements Cloneable, so the catch branch is not reached in practice.
            return (Star) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
