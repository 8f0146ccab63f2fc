// Stand-in for the sign-in service: the caller is the user whose e-mail is the HTTP Basic user name.
// The password is not checked; the first sign-in of an e-mail creates that user. No header: anonymous.
package controllers

import java.util.Base64
import play.api.mvc.RequestHeader

object SignIn {
  val challenge = "WWW-Authenticate" -> "Basic realm=\"research data\""
  def user(request: RequestHeader): Option[models.User] = request.headers.get("authorization").filter(_.startsWith("Basic "))
    .map(h => models.Store.user(new String(Base64.getDecoder.decode(h.drop(6).trim), "UTF-8").takeWhile(_ != ':')))
}
