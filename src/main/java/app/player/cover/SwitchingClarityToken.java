package app.player.cover;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The type of SwitchingLoadingCover's clarity URL list. */
public class SwitchingClarityToken extends TypeToken<List<String>> {

    public SwitchingClarityToken(SwitchingLoadingCover cover) {
    }
}
