// Stand-in for Play Framework 2.2's server: the JDK HTTP server answering through Routes.routes.
package play.core.server

import java.net.InetSocketAddress
import scala.collection.JavaConverters._
import com.sun.net.httpserver.{HttpExchange, HttpServer}
import com.typesafe.config.ConfigFactory
import play.api._
import play.api.mvc._

object Server {
  def main(args: Array[String]): Unit = start(sys.props.getOrElse("http.port", "9000").toInt)

  def start(port: Int): HttpServer = {
    Play.maybeApplication = Some(new Application(DefaultGlobal, Configuration(ConfigFactory.load())))
    val routes = Class.forName("Routes$").getField("MODULE$").get(null).asInstanceOf[play.core.Router.Routes]
    val server = HttpServer.create(new InetSocketAddress(port), 0)
    server.createContext("/", (ex: HttpExchange) => {
      val uri = ex.getRequestURI
      val headers = ex.getRequestHeaders.asScala.map { case (k, v) => k.toLowerCase -> v.get(0) }.toMap
      val request = Request(ex.getRequestMethod, uri.getRawPath, Option(uri.getRawQuery).fold(Map[String, Seq[String]]())(Request.form),
        headers, new AnyContent(headers.get("content-type"), ex.getRequestBody.readAllBytes))
      // An unmatched request gets a plain-text 404, and an exception gets a plain-text 500
      // carrying the exception string, instead of the pages from Play's GlobalSettings
      // onHandlerNotFound and onError.
      val result = try routes.routes.lift(request).fold(Results.NotFound("Not found"): Result)(_.asInstanceOf[Action[AnyContent]](request))
        catch { case e: Exception => e.printStackTrace(); Results.InternalServerError(e.toString) }
      result.headers.foreach { case (k, v) => ex.getResponseHeaders.set(k, v) }
      ex.sendResponseHeaders(result.status, if (result.body.isEmpty) -1 else result.body.length)
      ex.getResponseBody.write(result.body)
      ex.close()
    })
    server.start()
    server
  }
}
