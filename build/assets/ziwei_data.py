#!/usr/bin/env python3
"""Short plain working content for the Zi Wei readers (data2.*, liuyue2.*): writes
assets/ziwei/datas.dat and datat.dat (entries ziwei_data_s{N}.xml), assets/data/datac.dat and
datat.dat (monthly XML) and the SQLite asset ziwei/ziwei_liunianfuxing, in the forms the readers
parse. Star ids follow res/values/values_ziwei.xml."""
import os, sqlite3, tempfile
from xml.sax.saxutils import escape, quoteattr
from encrypt_assets import write_zip, write_file

MAIN = ['紫微', '天机', '太阳', '武曲', '天同', '廉贞', '天府', '太阴', '贪狼', '巨门', '天相', '天梁', '七杀', '破军']
TRAIT = ['尊贵稳重，有领导才能', '聪明机敏，善于谋划', '热情开朗，乐于助人', '刚毅果断，重视实际', '温和随性，懂得享受',
         '个性鲜明，多才多艺', '稳重保守，善于守成', '温柔细腻，重视家庭', '多才多欲，长于交际', '口才出众，善于分析',
         '公正厚道，乐于辅佐', '清高正直，有长者风范', '冲劲十足，敢作敢为', '勇于开创，不畏变动']
STARS = {i: n for i, n in enumerate(MAIN)}
STARS.update({14: '禄存', 15: '天马', 16: '文曲', 17: '文昌', 18: '左辅', 19: '右弼', 20: '天魁', 21: '天钺',
              22: '擎羊', 23: '陀罗', 24: '火星', 25: '铃星', 26: '地空', 27: '地劫',
              28: '化禄', 29: '化权', 30: '化科', 31: '化忌',
              40: '天官', 41: '天福', 42: '天厨', 43: '截空', 44: '天空', 45: '天哭', 46: '天虚', 47: '龙池',
              48: '凤阁', 49: '天刑', 50: '红鸾', 51: '天喜', 52: '孤辰', 53: '寡宿', 54: '天姚', 55: '解神',
              56: '天巫', 57: '天月', 58: '阴煞', 59: '天才', 60: '天寿', 61: '月德', 62: '破碎', 63: '蜚廉',
              64: '台辅', 65: '封诰', 66: '三台', 67: '八座', 68: '恩光', 69: '天贵', 86: '天伤', 87: '天使', 91: '旬空'})
RINGS = [['长生', '沐浴', '冠带', '临官', '帝旺', '衰', '病', '死', '墓', '绝', '胎', '养'],
         ['博士', '力士', '青龙', '小耗', '将军', '奏书', '飞廉', '喜神', '病符', '大耗', '伏兵', '官府'],
         ['岁建', '晦气', '丧门', '贯索', '官符', '小耗', '大耗', '龙德', '白虎', '天德', '吊客', '病符'],
         ['将星', '攀鞍', '岁驿', '息神', '华盖', '劫煞', '灾煞', '天煞', '指背', '咸池', '月煞', '亡神']]
for r, names in enumerate(RINGS):
    for i, n in enumerate(names):
        STARS[100 + r * 12 + i] = n
GONG = ['命宫', '兄弟', '夫妻', '子女', '财帛', '疾厄', '迁移', '交友', '官禄', '田宅', '福德', '父母']
ZHI = '子丑寅卯辰巳午未申酉戌亥'
# entry 2 item order as ChartTextReader.getGongText reads it: 命宫 (male, female), 兄弟 … 田宅, 父母
# (财帛 and 福德 have their own entries)
TEXT_GONG = ['命宫', '命宫', '兄弟', '夫妻', '子女', '疾厄', '迁移', '交友', '官禄', '田宅', '父母']
PAIRS = [(0, 6), (0, 8), (0, 10), (0, 12), (0, 13), (1, 7), (1, 9), (1, 11), (2, 7), (2, 9), (2, 11),
         (3, 6), (3, 8), (3, 10), (3, 12), (3, 13), (4, 7), (4, 9), (4, 11), (5, 6), (5, 8), (5, 10), (5, 12), (5, 13)]
COMBOS = [((i,), MAIN[i]) for i in range(14)] + [((a, b), MAIN[a] + MAIN[b]) for a, b in PAIRS]


def key(ids):
    return '#'.join(str(i) for i in sorted(ids))


def trait(ids):
    return '，'.join(TRAIT[i] for i in ids)


def el(tag, attrs, body=''):
    a = ''.join(' %s=%s' % (k, quoteattr(str(v))) for k, v in attrs)
    return '<%s%s>%s</%s>' % (tag, a, body, tag)


def kids(**kv):
    return ''.join('<%s>%s</%s>' % (k, escape(v), k) for k, v in kv.items())


def doc(body):
    return ('<?xml version="1.0" encoding="utf-8"?><root>%s</root>' % body).encode('utf-8')


def items(texts):
    return '<gong>%s</gong>' % ''.join('<item>%s</item>' % escape(t) for t in texts)


def entries():
    e = {}
    level = lambda i: '甲' if i < 28 else '乙'
    e[1] = ''.join(el('xingdi', [('id', i), ('name', n), ('level', level(i)), ('character', n)]) for i, n in sorted(STARS.items()))
    e[2] = ''.join(el('xingdi', [('id', i), ('name', STARS[i])],
                      items(['%s入%s：%s。' % (STARS[i], g, TRAIT[i] if i < 14 else '主吉凶之辅助') for g in TEXT_GONG]))
                   for i in range(32))
    e[3] = ''.join(el('xingdi', [('position', p)], escape('身宫落在%s，后天的发展重在%s方面。' % (GONG[p], GONG[p][:2]))) for p in range(12))
    for n, hua in ((4, '化禄'), (5, '化权')):
        e[n] = ''.join(el('xingdi', [('id', i), ('name', STARS[i])],
                          items(['%s%s在%s宫，此宫之事得%s之助。' % (STARS[i], hua, ZHI[z], hua[1]) for z in range(12)]))
                       for i in range(20))
    e[6] = ''.join(el('xingdi', [('id', i), ('name', STARS[i]), ('tiangan', -1)],
                      items(['%s化科在%s宫，主名声与贵人。' % (STARS[i], ZHI[z]) for z in range(12)])) for i in range(20))
    e[8] = ''.join(el('xingdi', [('id', i), ('name', MAIN[i])],
                      kids(aiqingguan='%s的人对感情认真专一。' % MAIN[i], jianyi='感情中多沟通，少猜疑。',
                           shihe='适合性格互补、包容你的伴侣。', miaowang='星曜明亮，婚姻美满和谐。',
                           ruoxian='星曜落陷，感情多波折，宜晚婚。')) for i in range(14))
    e[9] = ''.join(el('xingdi', [('id', i), ('name', MAIN[i])],
                      kids(juese='在工作中多担当%s的角色。' % ('领导' if i in (0, 6, 12) else '骨干'), zhiye='适合管理、技术、服务等行业。',
                           zongping='事业上%s。' % TRAIT[i], jianyi='踏实进取，把握时机。',
                           ziwu='坐子午，事业起伏较大。', chouwei='坐丑未，先难后易。', yinshen='坐寅申，多奔波。',
                           maoyou='坐卯酉，宜守成。', chenxu='坐辰戌，宜开创。', sihai='坐巳亥，多贵人。')) for i in range(14))
    e[10] = ''.join(el('xingdi', [('id', key(ids)), ('name', name)],
                       kids(youdian=trait(ids) + '。', quedian='有时固执己见，不易听取他人意见。', fenxi='%s坐命，一生%s。' % (name, trait(ids))))
                    for ids, name in COMBOS)
    e[11] = ''.join(el('xingdi', [('dizhi', z)], items(['%s宫落在%s，%s之事顺遂。' % (g, ZHI[z], g[:2]) for g in GONG])) for z in range(12))
    e[12] = ''.join(el('xingdi', [('id', key(ids)), ('name', name)],
                       kids(jiexinan='男命%s在福德宫，心态平和。' % name, jiexinu='女命%s在福德宫，重视精神生活。' % name,
                            sihua='逢四化，福气有增减。', miaowang='星曜庙旺，福厚。', pingxian='星曜平陷，宜修心。'))
                    for ids, name in COMBOS + [((i,), STARS[i]) for i in range(14, 32)])   # 福德 also reads the minor stars
    for n, year in ((13, 2013), (14, 2014)):
        e[n] = ''.join(el('xingdi', [('id', key(ids)), ('type', -1), ('index', t), ('name', name)],
                          kids(title='%s年%s' % (year, ['命宫', '夫妻', '官禄', '财帛', '迁移', '田宅', '疾厄', '交友'][t]),
                               title1='%s主导的一年。' % name, title2='', content='%s年运势平稳，%s。' % (year, trait(ids)),
                               huajienan='男命宜主动进取。', huajienu='女命宜稳中求进。', huajiefu='遇化忌之年，凡事多留余地。'))
                       for ids, name in COMBOS for t in range(8))
    e[15] = ''.join('<xingdi id=%s name=%s><a>%s</a><b>%s</b><c>%s</c></xingdi>' % (
        quoteattr(key(ids)), quoteattr(name), escape('%s在财帛宫，求财%s。' % (name, '顺利' if ids[0] < 14 else '多波折')),
        escape('%s对财运的影响。' % name), escape('%s会照财帛宫。' % name))
                    for ids, name in COMBOS + [((i,), STARS[i]) for i in range(14, 28)])
    e[20] = ('<lucky>%s</lucky>' % ''.join(el('gongzhi', [('id', i), ('name', ['修身养性', '联络兄弟', '约会谈心', '陪伴家人', '理财投资', '运动健身',
                                                                          '出行访友', '聚会交友', '处理公务', '整理家务', '休闲娱乐', '拜访长辈'][i])],
                                              ''.join('<item>%s</item>' % t for t in
                                                      [GONG[i], ['红色', '橙色', '黄色', '绿色', '青色', '蓝色', '紫色', '白色', '金色', '银色', '粉色', '灰色'][i],
                                                       str(i % 9 + 1), str((i + 4) % 9 + 1), ['米饭', '面条', '鱼', '鸡蛋', '青菜', '豆腐', '牛肉', '水果', '粥', '汤', '坚果', '茶'][i],
                                                       GONG[i], GONG[i][:2] + '运势平稳']))
                                           for i in range(12))
               + '<jixiongzhishu>%s</jixiongzhishu>' % ''.join(
                el('xingyao', [('id', i), ('name', n)], ''.join('<item>%s</item>' % t for t in ([n, str(5 + i % 4), str(2 + i % 3)] if i < 17 else [n, str(3 - i % 2)])))
                for i, n in enumerate(MAIN + ['化禄', '化权', '化科', '左辅', '右弼', '文昌', '文曲', '天魁', '天钺', '禄存', '天马', '擎羊', '陀罗', '火星', '铃星', '地空', '地劫']))
               + '<zonghe>%s</zonghe>' % ''.join(
                el('xingyao', [('id', i), ('name', n)], ''.join('<item>%s</item>' % t for t in ([str(10 - i % 5), str(5 - i % 5)] if i < 10 else [str(s)])))
                for i, (n, s) in enumerate([(x, 0) for x in ['命庙', '命旺', '命得', '命平', '命陷', '身庙', '身旺', '身得', '身平', '身陷']]
                                           + [('禄夹', 6), ('禄会', 4), ('忌夹', -6), ('忌会', -4)])))
    e[24] = ''.join(el('dashizhenyan', [('id', i)], ''.join(el('content', [('id', g), ('name', GONG[g])], escape('%s坐%s：%s。' % (MAIN[i], GONG[g], TRAIT[i]))) for g in range(12))) for i in range(14))
    e[25] = ''.join(el('dashijianyi', [('id', key(ids)), ('name', name)], escape('%s坐命的你，宜发挥所长，%s。' % (name, '稳中求进'))) for ids, name in COMBOS)
    e[26] = ''.join(el('minggonggeju', [('id', i), ('gejuJixiong', '吉' if i <= 50 else '凶'), ('gejuname', '格局%d' % i)],
                       escape('此为%s格，%s。' % ('吉' if i <= 50 else '凶', '一生多得助力' if i <= 50 else '宜谨慎行事'))) for i in range(72))
    for p in range(12):
        e[30 + p] = ''.join(el('dashizhenyan', [('id', i), ('name', MAIN[i])],
                               ''.join(el('dizhi', [('id', z)], el('content', [('id', 1)], escape('%s在%s宫，%s运势旺，宜把握。' % (MAIN[i], ZHI[z], GONG[p][:2])))
                                          + el('content', [('id', 2)], escape('%s在%s宫，%s运势平，宜守成。' % (MAIN[i], ZHI[z], GONG[p][:2])))) for z in range(12)))
                            for i in range(14))
    e[42] = ''.join(el('kaiyun', [('id', i), ('name', MAIN[i]), ('title', '%s化禄开运法' % MAIN[i])],
                       escape('多穿%s的衣物，常去%s方向走动。' % (['红色', '黄色', '白色', '黑色', '绿色'][i % 5], ['东', '南', '西', '北', '中'][i % 5]))) for i in range(14))
    e[43] = ''.join(el('liunianData', [('id', t)], ''.join(el('starData', [('id', key(ids)), ('name', name), ('title', '%s入流年%s' % (name, ['命宫', '夫妻', '官禄', '财帛', '迁移', '田宅', '疾厄', '交友', '父母', '子女'][t]))],
                                                           escape('今年%s，%s。' % (trait(ids), '宜稳健前行')))
                                                        for ids, name in COMBOS)) for t in range(10))   # the 田宅 tab also shows 8 父母 and 9 子女
    # 八字合婚(bazihehun.data): 17 星福(按命宫主星组合), 18 老师建议、19 感情态度(按主星 id 顺序)
    e[17] = '<xingfu>%s</xingfu>' % ''.join(
        el('xingdi', [('id', key(ids)), ('name', name)],
           kids(zhishu=str(60 + sum(ids) % 40), nan='男命%s坐命，%s，婚后懂得照顾家庭。' % (name, trait(ids)),
                nu='女命%s坐命，%s，婚后持家有方。' % (name, trait(ids))))
        for ids, name in COMBOS)
    e[18] = '<laoshi>%s</laoshi>' % ''.join(
        '<xingdi>%s</xingdi>' % kids(jianyi='%s坐命的人%s，相处时多体谅对方，遇事商量着办。' % (MAIN[i], TRAIT[i])) for i in range(14))
    e[19] = '<duiou>%s</duiou>' % ''.join(
        '<xingdi>%s</xingdi>' % kids(taidu='%s坐命的人对待感情%s。' % (MAIN[i], ['专一执着', '细心体贴', '热情主动', '直率务实', '温柔随和',
                                                                    '浪漫多情', '稳重包容', '含蓄深情', '热烈奔放', '敏感多思',
                                                                    '真诚可靠', '成熟宽厚', '果断干脆', '爱憎分明'][i])) for i in range(14))
    return e


def monthly():
    files = {}
    stars = MAIN
    for part, word in (('zongti', '整体'), ('ganqing', '感情'), ('shiye', '事业'), ('caifu', '财富')):
        files['liuyue_yunshi_%s.xml' % part] = ''.join(
            el('data', [('id', r)], ''.join(el('liuyue%d' % c, [('value', '%s在%s宫，本月%s运平稳向好。' % (stars[r], ZHI[c // 2 if c % 2 == 0 else 6 + c // 2], word))]) for c in range(12))
                + el('shengxiao', [('value', '')])) for r in range(14))
        files['liuyue_yunshi_%s_score.xml' % part] = ''.join(
            el('data', [('id', r)], ''.join(el('liuyue%d' % c, [('value', str(55 + (r * 7 + c * 5) % 40))]) for c in range(12))
                + el('shengxiao', [('value', '0')])) for r in range(14))
    for hua in ('ke', 'quan', 'lu', 'ji'):
        files['liuyue_yunshi_hua_%s.xml' % hua] = ''.join(
            el('data', [('id', r)], ''.join(el('liuyue%d' % c, [('value', '本月逢化%s，%s方面%s。' % ({'ke': '科', 'quan': '权', 'lu': '禄', 'ji': '忌'}[hua], ['整体', '感情', '事业', '财富'][c], '有助力' if hua != 'ji' else '宜谨慎'))]) for c in range(4)))
            for r in range(15))
    return {k: ('<?xml version="1.0" encoding="utf-8"?><root>%s</root>' % v).encode('utf-8') for k, v in files.items()}


def fuxing_db():
    path = tempfile.mktemp()
    db = sqlite3.connect(path)
    db.execute('CREATE TABLE liunianfuxingdata (name TEXT, title TEXT, type TEXT, content TEXT)')
    for g in ['命宫', '夫妻', '官禄', '财帛', '迁移', '田宅', '疾厄', '交友']:
        for s in ['天魁', '天钺', '文昌', '文曲', '左辅', '右弼', '禄存', '天马', '擎羊', '陀罗', '地空', '地劫']:
            db.execute('INSERT INTO liunianfuxingdata VALUES (?,?,?,?)', (s, '%s入流年%s' % (s, g), g, '%s入%s，今年此方面%s。' % (s, g, '多得助力' if s in '天魁天钺文昌文曲左辅右弼禄存天马' else '宜多留意')))
    db.commit()
    db.close()
    data = open(path, 'rb').read()
    os.remove(path)
    return data


if __name__ == '__main__':
    e = [('ziwei_data_s%d.xml' % n, doc(body)) for n, body in sorted(entries().items())]
    write_zip('ziwei/datas.dat', e)
    write_zip('ziwei/datat.dat', e)
    m = sorted(monthly().items())
    write_zip('data/datac.dat', m)
    write_zip('data/datat.dat', m)
    write_file('ziwei/ziwei_liunianfuxing', fuxing_db())
