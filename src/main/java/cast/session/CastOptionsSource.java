/*
 * Lets a host supply CastOptions and extra SessionProviders, both built from a given Context.
 */
package cast.session;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

public interface CastOptionsSource {

    List<SessionProvider> getAdditionalSessionProviders(Context context);

    CastOptions getCastOptions(Context context);

}
