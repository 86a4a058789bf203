package app.map2;

// Ordinal lookup table used by switches over MapProvider.
public abstract class MapProviderSwitchMap {
    public static final int[] $SwitchMap$app$map2$MapProvider;

    static {
        // Only GOOGLE gets a case label (1). OPEN_STREET and BAIDU stay 0, so switches send them
        // to the default branch.
        int[] map = new int[MapProvider.values().length];
        try {
            map[MapProvider.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$map2$MapProvider = map;
    }
}
