package app.provider;

/** The one service provider ProviderFactory hands out. */
public enum ServiceProvider {
    INSTANCE
}
