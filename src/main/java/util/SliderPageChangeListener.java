package util;

/**
 * One shared instance, reached through getInstance(); the models ask for it before reading their
 * text fields.
 */
public final class SliderPageChangeListener {

    public static final SliderPageChangeListener INSTANCE = new SliderPageChangeListener();

    public static SliderPageChangeListener getInstance() {
        return INSTANCE;
    }
}
