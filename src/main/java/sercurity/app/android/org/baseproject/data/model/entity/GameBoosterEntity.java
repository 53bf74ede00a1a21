/*
 * Holds a game's package name and label for the game list; the no-argument form leaves both null,
 * which GameBoosterAdapter draws as a blank cell.
 */
package sercurity.app.android.org.baseproject.data.model.entity;

public class GameBoosterEntity {
    private String packageName;
    private String appName;

    /**
     * The empty entity, shown as an empty cell.
     */
    public GameBoosterEntity() {
    }

    public GameBoosterEntity(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }
}
