/*
 * Declares an exception that passes its message to DescriptorBaseException.
 */
package serial.descriptor

class DescriptorException(message: String) : DescriptorBaseException(message)
