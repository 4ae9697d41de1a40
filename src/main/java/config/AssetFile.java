package config;

/** A settings node whose value names a file bundled with the app (an asset). */
public class AssetFile extends ConfigNode {

    public AssetFile(String path) {
        super(path);
    }
}
