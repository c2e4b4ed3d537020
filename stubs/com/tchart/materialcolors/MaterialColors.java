// Stand-in for the MaterialColors library: the Material palette's greens that main uses.
package com.tchart.materialcolors;

public class MaterialColors {
    public int getmd_green_900() {
        return 0xFF1B5E20;
    }

    public int getmd_green_800() {
        return 0xFF2E7D32;
    }

    public int getmd_green_700() {
        return 0xFF388E3C;
    }

    public int getmd_green_200() {
        return 0xFFA5D6A7;
    }

    public int getmd_green_100() {
        return 0xFFC8E6C9;
    }
}
