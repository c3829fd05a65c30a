package io.quarkiverse.operatorsdk.runtime;

/*
 * Stand-in for the operator SDK's configuration service, which needs a Kubernetes cluster. The
 * start hands a supplier of it to SyntheticBeansProcessor.initRuntime (proxykey77); no member is called.
 */
public class QuarkusConfigurationService {
}
