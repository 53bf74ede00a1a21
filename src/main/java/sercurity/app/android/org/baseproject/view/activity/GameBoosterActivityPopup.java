package sercurity.app.android.org.baseproject.view.activity;

/**
 * Target of the pinned "GAME" shortcut: the game folder shown as a popup (dialog theme in the
 * manifest).
 */
public class GameBoosterActivityPopup extends GameBoosterActivity {
}
