// Stand-in for Play Framework 2.2's play.core.Router: HandlerDef and a router over handler references.
package play.core

import java.net.URLDecoder
import play.api.mvc._

object Router {
  case class HandlerDef(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String, comments: String, path: String)

  /** Route parameters: path captures, then the query string. Built with nulls it only probes a route's HandlerDef. */
  class Params(path: Map[String, String], query: Map[String, Seq[String]]) {
    def all(name: String): Seq[String] = if (query == null) Nil else path.get(name).toSeq ++ query.getOrElse(name, Nil)
    def opt(name: String) = all(name).headOption
    def apply(name: String): String = if (query == null) null else opt(name).getOrElse(throw new NoSuchElementException("Missing parameter: " + name))
    def int(name: String, default: Int) = opt(name).fold(default)(_.toInt)
    def bool(name: String, default: Boolean) = opt(name).fold(default)(_.toBoolean)
  }

  /**
   * Unlike Play's own Routes trait, this stub declares no documentation member, and it builds its
   * routes from table at runtime instead of using generated matching code.
   */
  trait Routes {
    def prefix: String
    def setPrefix(prefix: String): Unit
    def table: Seq[Params => HandlerRef[_]]

    private lazy val compiled = table.map { route =>
      val d = route(new Params(null, null)).handlerDef
      (d.verb, "\\$\\w+<([^>]+)>".r.replaceAllIn(d.path, "($1)").r.pattern, "\\$(\\w+)<".r.findAllMatchIn(d.path).map(_.group(1)).toList, route)
    }

    def routes: PartialFunction[RequestHeader, Handler] = Function.unlift((r: RequestHeader) => compiled.iterator.map { case (verb, pattern, names, route) =>
      val m = pattern.matcher(r.path)
      if (verb != r.method || !m.matches) None
      else Some(try route(new Params(names.zipWithIndex.map { case (n, i) => n -> URLDecoder.decode(m.group(i + 1), "UTF-8") }.toMap, r.queryString)).handler.asInstanceOf[Handler]
        catch { case e @ (_: NoSuchElementException | _: IllegalArgumentException) => Action(Results.BadRequest(play.api.libs.json.Json.obj("message" -> e.getMessage))) })
    }.collectFirst { case Some(h) => h })
  }
}
