/*
 * Dagger factory for SlideShowBl. get() and provideInstance take a web API from the provider on
 * each call and pass it to the constructor, and newSlideShowBl takes one directly.
 */
package com.pelrirex.checkin.bl.foh;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlideShowBl_Factory implements Factory<SlideShowBl> {
    public final Provider<IWebApiBl> webApiBlProvider;

    public SlideShowBl_Factory(Provider<IWebApiBl> webApiBlProvider) {  
        this.webApiBlProvider = webApiBlProvider;
    }

    @Override
    public SlideShowBl get() {  
        return provideInstance(webApiBlProvider);
    }

    public static SlideShowBl_Factory create(Provider<IWebApiBl> webApiBlProvider) {  
        return new SlideShowBl_Factory(webApiBlProvider);
    }

    public static SlideShowBl provideInstance(Provider<IWebApiBl> webApiBlProvider) {  
        return new SlideShowBl(webApiBlProvider.get());
    }

    public static SlideShowBl newSlideShowBl(IWebApiBl webApiBl) {  
        return new SlideShowBl(webApiBl);
    }
}
