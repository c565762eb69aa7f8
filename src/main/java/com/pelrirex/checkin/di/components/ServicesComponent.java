/*
 * Declares a singleton-scoped Dagger component whose inject methods fill the @Inject fields of the
 * wrappers, presenters and command objects listed here from FirestoreRepositoryModule,
 * RestAPIModule and BlModule. LookupWrapper calls its overload from its own constructor.
 */
package com.pelrirex.checkin.di.components;

import com.pelrirex.checkin.bl.lookup.LookupWrapper;
import com.pelrirex.checkin.di.modules.BlModule;
import com.pelrirex.checkin.di.modules.FirestoreRepositoryModule;
import com.pelrirex.checkin.di.modules.RestAPIModule;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInCustomer;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePerVisitPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangePresenter;
import com.pelrirex.checkin.ui.checkin.fragments.registercustomer.RegisterCustomerPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.TechPagerPresenter;
import com.pelrirex.checkin.ui.checkin.printercommands.DoPrinter;
import com.pelrirex.checkin.ui.login.LoginPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {FirestoreRepositoryModule.class, RestAPIModule.class, BlModule.class})
public interface ServicesComponent {

    // Each overload is picked by the argument's declared type, so a subclass passed here has only
    // LookupWrapper's fields injected.
    void inject(LookupWrapper lookupWrapper);

    void inject(PrinterWrapper printerWrapper);

    /*Presenters*/
    void inject(CheckInPresenter checkInPresenter);

    void inject(CheckInCustomer checkInCustomer);

    void inject(CheckInDonePerVisitPresenter checkInDonePerVisitPresenter);

    void inject(CheckInDonePresenter checkInDonePresenter);

    void inject(CheckInDoneRangePresenter checkInDoneRangePresenter);

    void inject(RegisterCustomerPresenter registerCustomerPresenter);

    void inject(TechPagerPresenter techPagerPresenter);

    void inject(DoPrinter doPrinter);

    void inject(LoginPresenter loginPresenter);

}
