/* STAND-IN server (see StubServer): the endpoints of issue 4. */
package stub;

class RechargeApi {

    static void register(final StubServer s) {
    }
}
