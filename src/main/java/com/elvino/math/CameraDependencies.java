/*
 * Wires the camera screen's dependencies in one constructor, building GraphProvider entries from
 * the module by index and wrapping factories with q62.b into fields. Later providers take earlier
 * ones as inputs, so the assignment order matters: dispatcher and cameraSettings precede
 * cameraHelper, and viewState and stateFactory precede scanner.
 */
package com.elvino.math;

public final class CameraDependencies {
    public sx3 contextHolder;
    public np6 cameraRepository;
    public np6 captureUseCase;
    public np6 previewUseCase;
    public np6 reporter;
    public np6 viewState;
    public np6 scanner;
    public ThreeDependencyFactory stateFactory;
    public GraphProvider cameraSettings;
    public np6 cameraHelper;
    public GraphProvider frameAnalyzer;
    public np6 dispatcher;
    public np6 imageLoader;
    public GraphProvider imageSaver;

    public CameraDependencies(DependencyGraph module, final androidx.appcompat.app.a cameraActivity) {
        // The second argument selects which module binding the provider reads; the GraphProvider
        // fields below use indices 0 to 3.
        GraphProvider repositorySource = new GraphProvider(module, 4);
        this.cameraRepository = q62.b(new UpstreamFactory(repositorySource, 1));

        // Assigns the field and a local in one statement; the local feeds cameraHelper two lines
        // below.
        np6 dispatchersModule = this.dispatcher = q62.b(DispatcherFactory.INSTANCE);
        this.cameraSettings = new GraphProvider(module, 2);
        this.cameraHelper = q62.b(new SingleDependencyFactory(dispatchersModule, 0));
        GraphProvider imageSource = new GraphProvider(module, 3);
        this.imageLoader = q62.b(new UpstreamFactory(imageSource, 0));

        sx3 moduleHolder = sx3.a(module);
        np6 moduleProvider = q62.b(new SingleDependencyFactory(moduleHolder, 2));
        // These locals copy fields set above; captureUseCase needs all five, so they must be
        // assigned before this point.
        np6 cameraRepositoryProvider = this.cameraRepository;
        np6 dispatcherLocal = this.dispatcher;
        GraphProvider cameraSettingsLocal = this.cameraSettings;
        np6 cameraHelperLocal = this.cameraHelper;
        np6 imageLoaderLocal = this.imageLoader;

        CaptureConfigProvider captureConfig = v99.a_2;
        this.captureUseCase = q62.b(new UseCaseFactory(cameraRepositoryProvider, dispatcherLocal, cameraSettingsLocal, cameraHelperLocal, imageLoaderLocal, captureConfig, moduleProvider, 0));

        // The activity enters the graph only here; previewUseCase, stateFactory, scanner and
        // reporter all take this holder.
        this.contextHolder = sx3.a(cameraActivity);
        this.previewUseCase = q62.b(new SingleDependencyFactory(this.contextHolder, 1));
        this.frameAnalyzer = new GraphProvider(module, 0);
        this.imageSaver = new GraphProvider(module, 1);
        np6 pairProvider = q62.b(new PairDependencyFactory(this.cameraSettings, this.cameraHelper, 0));

        // Unqualified names read the fields assigned above; any not yet set would be passed as
        // null.
        this.viewState = q62.b(new ViewStateFactory(cameraSettings, cameraHelper, previewUseCase, imageSaver, frameAnalyzer, pairProvider));
        this.stateFactory = new ThreeDependencyFactory(this.contextHolder, previewUseCase, frameAnalyzer, 2);

        np6 resultProviderModule = q62.b(ResultProviderFactory.INSTANCE);
        np6 scannerSettings = q62.b(new ThreeDependencyFactory(cameraSettings, resultProviderModule, cameraHelper, 1));
        // scanner takes seven inputs including viewState and stateFactory, so it must be built
        // after both.
        this.scanner = q62.b(new UseCaseFactory(this.contextHolder, cameraSettings, previewUseCase, frameAnalyzer, viewState, stateFactory, scannerSettings, 1));
        this.reporter = q62.b(new ThreeDependencyFactory(this.contextHolder, this.cameraSettings, this.dispatcher, 0));
    }
}
