// Stand-in for Play Framework 2.2's controllers.Assets: serves a classpath folder, then the webjars' files.
package controllers

import java.net.URLConnection
import play.api.mvc._

object Assets extends Controller {
  def at(path: String, file: String) = Action {
    Seq(path + "/" + file, "/META-INF/resources/webjars/" + file).map(getClass.getResourceAsStream).find(_ != null)
      .fold(NotFound(file): Result)(in => Ok(in.readAllBytes).as(Option(URLConnection.guessContentTypeFromName(file)).getOrElse("application/javascript")))
  }
}
