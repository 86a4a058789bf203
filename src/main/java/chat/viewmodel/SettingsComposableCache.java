package chat.viewmodel;

/**
 * Each wrapper is created once when the class loads, with its own fixed first argument. Every use
 * shares that instance and its singleton lambda.
 */
public abstract class SettingsComposableCache {


    public static final R0.p_2 titleContent = new R0.p_2(
            1397290743,
            SettingsLambdas.titleLambda,
            false
    );

    public static final R0.p_2 iconContent = new R0.p_2(
            -755391961,
            SettingsLambdas.iconLambda,
            false
    );

}
