package app.day.xxjz.activity;

/**
 * The second page of the home tabs as a screen of its own, wired like TypeJskzActivity.
 */
public class Type1Activity extends TypeJskzActivity {

    @Override
    protected int getPage() {
        return 1;
    }
}
