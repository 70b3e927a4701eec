package messaging

/**
 * The entry point through which the messaging service is injected.
 */
interface ComponentEntryPoint
