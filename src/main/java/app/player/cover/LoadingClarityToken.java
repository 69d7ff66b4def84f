package app.player.cover;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The type of LoadingCover's clarity URL list. */
public class LoadingClarityToken extends TypeToken<List<String>> {

    public LoadingClarityToken(LoadingCover cover) {
    }
}
