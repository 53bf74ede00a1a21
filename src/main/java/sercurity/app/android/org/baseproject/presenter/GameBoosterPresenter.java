/*
 * Finds the installed games and hands them to the view: getGameSelected runs readGames on the io
 * scheduler and passes the list to View.allGame on the main thread. The subscription sits in the
 * shared CompositeDisposable, so onDestroy stops a late delivery. setView must have been called
 * before the result arrives.
 */
package sercurity.app.android.org.baseproject.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sercurity.app.android.org.baseproject.data.model.entity.GameBoosterEntity;

public class GameBoosterPresenter extends BasePresenter<GameBoosterPresenter.View> {

    public GameBoosterPresenter(Context context) {
        super(context);
    }

    /**
     * Reads the installed games off the main thread and hands them to the view on it.
     */
    public void getGameSelected() {
        compositeDisposable.add(Single.fromCallable(this::readGames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.allGame(list)));
    }

    private List<GameBoosterEntity> readGames() {
        PackageManager pm = context.getPackageManager();
        List<GameBoosterEntity> games = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // A game is an app with the older game flag set, or, from API 26 where the category
            // field exists, the game category.
            boolean game = (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && info.category == ApplicationInfo.CATEGORY_GAME);
            if (game) {
                // Only labels are read here; the adapter fetches icons later by package name.
                games.add(new GameBoosterEntity(info.packageName, pm.getApplicationLabel(info).toString()));
            }
        }
        return games;
    }

    public interface View {
        void allGame(List<GameBoosterEntity> list);
    }
}
